/*
 * Defines parametric curves and random volume samplers in local space, plus the names that select
 * them. A ShapeFunction maps t from 0 to 1 and a size to a point and a unit tangent. LINEAR runs
 * along +Z, PARABOLIC arches in the YZ plane and ARC sweeps the XZ plane from +X. A
 * DistributionShape returns a random point in a box centred on the origin. ShapeEngineFactory
 * picks and builds one of these from a parsed config.
 */
package lannerix.sl.epicfight.model.weaponry;

import java.util.Locale;
import java.util.Random;

import net.minecraft.world.phys.Vec3;

public class ShapeComputingSystem {
    public enum ShapeTypes {
        LINEAR,PARABOLIC,ARC,SQUARE,CUBE;

        /**
         * Matches case-insensitively under Locale.ROOT, so "arc" and "Arc" both give ARC; a null
         * or unknown name becomes an InvalidShapeTypeException carrying that value.
         */
        public static ShapeTypes fromString(String value) {
            try {
                return ShapeTypes.valueOf(value.toUpperCase(Locale.ROOT));
            }
            catch (IllegalArgumentException | NullPointerException e) {
                throw new InvalidShapeTypeException("Assigned value of type is null or out of range, type is: "+value);
            }
        }
    }

    public static class InvalidShapeTypeException extends RuntimeException {
        public InvalidShapeTypeException(String message) {
            super(message);
        }
    }

    public interface ShapeFunction {
        Vec3 compute(double t,double size);

        /**
         * Uses a central difference of width 2e-4 around t, clamped to [0, 1], so the endpoints
         * become one-sided. A curve that does not move yields +Z.
         */
        default Vec3 tangent(double t, double size) {
            double eps = 1e-4;
            double t0 = Math.max(0, t - eps);
            double t1 = Math.min(1, t + eps);

            Vec3 a = compute(t0, size);
            Vec3 b = compute(t1, size);

            Vec3 dt = b.subtract(a);

            return dt.lengthSqr() > 1e-12 ? dt.normalize() : new Vec3(0, 0, 1);
        }
    }

    public interface DistributionShape {
        Vec3 sample(Random random, double size);
    }

    public static class LinearShape implements ShapeFunction {
        @Override
        public Vec3 compute(double t, double size) {
            return new Vec3(0,0,t*size);
        }
        /**
         * Constant +Z, the exact derivative of the line, so the numeric default is not needed.
         */
        @Override
        public Vec3 tangent(double t, double size) {
            return new Vec3(0,0,1);
        }
    }

    public record ParabolicShape(double height) implements ShapeFunction {

        @Override
        public Vec3 compute(double t, double size) {
            double z = t * size;
            double centered = t - 0.5;
            // Arch that is 0 at both ends and equals height at t = 0.5, and height is not scaled
            // by size; for example height 2 and t 0.25 give centered -0.25 and y = -8 * 0.0625 + 2
            // = 1.5.
            double y = -4 * height * centered * centered + height;

            return new Vec3(0, y, z);
        }

    }
    public record ArcShape(double angleRad) implements ShapeFunction {
        /**
         * The unused second parameter only gives this degree constructor a different signature
         * from the canonical one, which takes radians.
         */
        public ArcShape(double angleDeg, Object ignored) {
            this(Math.toRadians(angleDeg));
        }

        @Override
        public Vec3 compute(double t, double size) {
            double currentAngle = t * angleRad;

            // Circle of radius size starting at (size, 0, 0); for example 90 degrees reaches (0,
            // 0, size) at t = 1.
            double x = Math.cos(currentAngle) * size;
            double z = Math.sin(currentAngle) * size;

            return new Vec3(x, 0.0, z);
        }

        @Override
        public Vec3 tangent(double t, double size) {
            double currentAngle = t * angleRad;

            // Exact derivative of the arc. The angleRad factor cancels when normalized except for
            // its sign, and unlike the default there is no +Z fallback.
            double dx = -Math.sin(currentAngle) * angleRad;
            double dz = Math.cos(currentAngle) * angleRad;

            return new Vec3(dx, 0, dz).normalize();
        }
    }

    public record SquareDistribution(double width, double depth) implements DistributionShape {
        @Override
        public Vec3 sample(Random random, double size) {
            // Uniform over a rectangle centred on the origin; for example width 2 and size 3 give
            // x in [-3, 3).
            double x = (random.nextDouble() - 0.5) * width * size;
            double z = (random.nextDouble() - 0.5) * depth * size;

            return new Vec3(x, 0, z);
        }
    }

    public record CubeDistribution(double width,double height,double depth) implements DistributionShape {
        @Override
        public Vec3 sample(Random random, double size) {
            double x = (random.nextDouble() - 0.5) * width * size;
            // Same centring as the square distribution, with height scaling the Y axis.
            double y = (random.nextDouble() - 0.5) * height * size;
            double z = (random.nextDouble() - 0.5) * depth * size;

            return new Vec3(x, y, z);
        }
    }
}
