// Stand-in for Epic Fight's ExtendableEnum: an enum constant that also has an id across all mods' enums.
package yesman.epicfight.api.utils;

public interface ExtendableEnum {
    int universalOrdinal();
}
