/*
 * Turns a parsed raw shape config into its runtime shape. The parsed type selects the case, and
 * config.shape() is cast to the matching raw record whose fields feed the constructor. Curves come
 * back as ShapeFunction and volumes as DistributionShape, so callers must cast the Object result.
 */
package lannerix.sl.epicfight.model.weaponry;

public class ShapeEngineFactory {
    public static Object build (ShapeJsonReaderSystem.RawShapeConfig config) {
        // No default branch; if the shape payload is a different raw record than the parsed type
        // names, the cast throws ClassCastException.
        return switch(config.getParsedTypes()) {
            case LINEAR -> new ShapeComputingSystem.LinearShape();

            case PARABOLIC -> {
                var p = (ShapeJsonReaderSystem.RawParabolicCurveShape)config.shape();
                yield new ShapeComputingSystem.ParabolicShape(p.height());
            }

            case ARC -> {
                var a = (ShapeJsonReaderSystem.RawArcCurveShape) config.shape();
                // Going through the two-argument constructor makes the arc's angle be read as
                // degrees.
                yield new ShapeComputingSystem.ArcShape(a.angle(),null);
            }

            case SQUARE -> {
                var s = (ShapeJsonReaderSystem.RawSquareVolumeShape) config.shape();
                yield new ShapeComputingSystem.SquareDistribution(s.width(),s.depth());
            }

            case CUBE -> {
                var c = (ShapeJsonReaderSystem.RawCubeVolumeShape) config.shape();
                yield new ShapeComputingSystem.CubeDistribution(c.width(), c.height(), c.depth());
            }
        };
    }
}
