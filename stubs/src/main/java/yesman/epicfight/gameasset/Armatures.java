// Stand-in for Epic Fight's Armatures: the biped armature with a few joints at fixed model-space offsets.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Armatures {
    public static final Armature BIPED = new Armature(
            new Joint("Root", OpenMatrix4f.createTranslation(0.0F, 0.0F, 0.0F)),
            new Joint("Torso", OpenMatrix4f.createTranslation(0.0F, 0.75F, 0.0F)),
            new Joint("Chest", OpenMatrix4f.createTranslation(0.0F, 1.1F, 0.0F)),
            new Joint("Tool_R", OpenMatrix4f.createTranslation(-0.4F, 0.8F, 0.1F)),
            new Joint("Tool_L", OpenMatrix4f.createTranslation(0.4F, 0.8F, 0.1F)));
}
