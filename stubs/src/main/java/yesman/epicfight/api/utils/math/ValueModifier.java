// Stand-in for Epic Fight's ValueModifier: a change to a number (add, multiply or set) that can be combined.
package yesman.epicfight.api.utils.math;

/**
 * Modifiers are attached to a {@link ResultCalculator}, which sums the adders, multiplies the multipliers
 * and keeps the last setter (NaN = none). Result for a base value: the setter if one is set, else
 * (base + sum of adders) * product of multipliers.
 */
public interface ValueModifier {
    void attach(ResultCalculator calculator);

    record Unified(float adder, float multiplier, float setter) implements ValueModifier {
        @Override
        public void attach(ResultCalculator calculator) {
            calculator.adder += adder;
            calculator.multiplier *= multiplier;
            if (!Float.isNaN(setter)) {
                calculator.setter = setter;
            }
        }
    }

    class ResultCalculator {
        private float adder = 0.0F;
        private float multiplier = 1.0F;
        private float setter = Float.NaN;

        public ValueModifier toValueModifier() {
            return new Unified(adder, multiplier, setter);
        }

        public float getResult(float base) {
            return Float.isNaN(setter) ? (base + adder) * multiplier : setter;
        }
    }
}
