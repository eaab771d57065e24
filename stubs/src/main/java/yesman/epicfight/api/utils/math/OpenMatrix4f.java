// Stand-in for Epic Fight's OpenMatrix4f: a 4x4 float matrix acting on column vectors (M·v).
package yesman.epicfight.api.utils.math;

import net.minecraft.world.phys.Vec3;

/**
 * Only identity, copy, translation, rotation, multiplication and point transform exist in this
 * stub, while Epic Fight's OpenMatrix4f also offers operations such as inversion, transposition
 * and scaling.
 */
public class OpenMatrix4f {
    /** m[row][column]. */
    private final float[][] m = new float[4][4];

    /** The identity matrix. */
    public OpenMatrix4f() {
        for (int i = 0; i < 4; i++) {
            m[i][i] = 1.0F;
        }
    }

    public OpenMatrix4f(OpenMatrix4f src) {
        for (int i = 0; i < 4; i++) {
            System.arraycopy(src.m[i], 0, m[i], 0, 4);
        }
    }

    public static OpenMatrix4f createTranslation(float x, float y, float z) {
        OpenMatrix4f result = new OpenMatrix4f();
        result.m[0][3] = x;
        result.m[1][3] = y;
        result.m[2][3] = z;
        return result;
    }

    /** Rotation by the angle in degrees about the axis through the origin (right-handed). */
    public static OpenMatrix4f createRotatorDeg(float degrees, Vec3f axis) {
        double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        double x = axis.x / length;
        double y = axis.y / length;
        double z = axis.z / length;
        double rad = Math.toRadians(degrees);
        double c = Math.cos(rad);
        double s = Math.sin(rad);
        double t = 1.0 - c;
        OpenMatrix4f result = new OpenMatrix4f();
        result.m[0][0] = (float) (t * x * x + c);
        result.m[0][1] = (float) (t * x * y - s * z);
        result.m[0][2] = (float) (t * x * z + s * y);
        result.m[1][0] = (float) (t * x * y + s * z);
        result.m[1][1] = (float) (t * y * y + c);
        result.m[1][2] = (float) (t * y * z - s * x);
        result.m[2][0] = (float) (t * x * z - s * y);
        result.m[2][1] = (float) (t * y * z + s * x);
        result.m[2][2] = (float) (t * z * z + c);
        return result;
    }

    /** Sets this to this·other and returns this. */
    public OpenMatrix4f mulBack(OpenMatrix4f other) {
        set(multiply(this, other));
        return this;
    }

    /** Sets this to other·this and returns this. */
    public OpenMatrix4f mulFront(OpenMatrix4f other) {
        set(multiply(other, this));
        return this;
    }

    /** M·(v, 1): the point v moved by the matrix. */
    public static Vec3 transform(OpenMatrix4f matrix, Vec3 v) {
        float[][] a = matrix.m;
        double x = a[0][0] * v.x + a[0][1] * v.y + a[0][2] * v.z + a[0][3];
        double y = a[1][0] * v.x + a[1][1] * v.y + a[1][2] * v.z + a[1][3];
        double z = a[2][0] * v.x + a[2][1] * v.y + a[2][2] * v.z + a[2][3];
        return new Vec3(x, y, z);
    }

    private static float[][] multiply(OpenMatrix4f left, OpenMatrix4f right) {
        float[][] result = new float[4][4];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) {
                    sum += left.m[row][k] * right.m[k][col];
                }
                result[row][col] = sum;
            }
        }
        return result;
    }

    private void set(float[][] values) {
        for (int i = 0; i < 4; i++) {
            System.arraycopy(values[i], 0, m[i], 0, 4);
        }
    }
}
