package lannerix.sl.epicfight.util.helper.value;

import yesman.epicfight.api.utils.math.ValueModifier;

public class ValueModifierHelper {

    public static ValueModifier empty(){
        // Starting point with 0, 1 and NaN, as used elsewhere for a modifier that holds no change
        // of its own.
        return new ValueModifier.Unified(0, 1, Float.NaN);
    }

    /**
     * 둘 이상의 ValueModifier 값을 두 값에 의해 결정된 결과 모디파이어로 최종합니다.
     * <p><b>두 값은 class가 서로 달라도 무방합니다.</b>
     * @param base 첫번째 ValueModifier.
     * @param other 두번째 ValueModifier.
     * @return 두 값을 병합한 최종 모디파이어.
     * */
    public static ValueModifier merge(ValueModifier base, ValueModifier other){
        // One calculator collects both, so the result reflects base and other together, whatever
        // their concrete classes.
        ValueModifier.ResultCalculator values = new ValueModifier.ResultCalculator();
        base.attach(values);
        other.attach(values);

        return values.toValueModifier();
    }

    public static float getTotalValue(ValueModifier base, float flat) {
        // A fresh calculator per call means nothing carries over between calls.
        ValueModifier.ResultCalculator data = new ValueModifier.ResultCalculator();
        base.attach(data);

        return data.getResult(flat);
    }
}
