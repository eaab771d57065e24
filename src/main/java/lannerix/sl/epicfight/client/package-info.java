/**
 * Marks the whole client package as client-distribution only.
 */
@OnlyIn(Dist.CLIENT)
package lannerix.sl.epicfight.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
