package lannerix.sl.epicfight.util.styles;

import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

/**
 * Picks an attack style from what both hands hold.
 */
public class StyleBuilderHelper {

    /**
     * <p>two hand인 상태의 플레이어들의 공격모션( {@link CapabilityItem.Styles} )을 지정합니다.
     * <p>이 메서드는 아이템 두개의 카테고리가 두개 모두 일치할때, conditionalStyle 자세를 take합니다. 하지만 아이템 두개의 카테고리가 일치하지 않다면, defStyle을 사용합니다.
     * @param category 카테고리 기준. 두 손 중 하나라도 이 카테고리가 아닐때, defStyle을 리턴합니다.
     * @param defStyle 두 손의 카테고리가 일치하지 않을때, 사용할 모션
     * @param conditionalStyle 두 손 모두 category일때, 사용할 모션*/
    public static CapabilityItem.Styles getStyleFromDualHolding(LivingEntityPatch<?> entityPatch,
                                                                CapabilityItem.Styles defStyle,
                                                                CapabilityItem.Styles conditionalStyle,
                                                                WeaponCategory category){
        //오프핸드를 검사하는 로직
        ItemStack offhandItemStack = entityPatch.getOriginal().getOffhandItem();
        CapabilityItem offhandItemCap = EpicFightCapabilities.getItemStackCapability(offhandItemStack);

        //메인핸드 검사
        ItemStack mainhandItemStack = entityPatch.getOriginal().getMainHandItem();
        CapabilityItem mainhandItemCap = EpicFightCapabilities.getItemStackCapability(mainhandItemStack);

        // Categories compare by reference, so the argument must be the same instance the
        // capability reports.
        boolean isSameCap = mainhandItemCap.getWeaponCategory() == category;
        boolean isSameOffHandCap =  offhandItemCap.getWeaponCategory() == category;

        // Both hands must match. One matching hand alone, including an empty offhand, falls back
        // to defStyle.
        boolean isItemEquals = isSameCap && isSameOffHandCap;

        return isItemEquals ? conditionalStyle : defStyle;
    }
}
