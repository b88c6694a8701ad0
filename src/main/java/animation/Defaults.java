/*
 * Shared animation constants: boxed integers and floats, a zero point, scratch points, a geometry
 * holder, a color filter, an empty array, the default typeface and a 1×1 ALPHA_8 bitmap, all
 * created once when the interface is first initialized.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import geometry.GeometryHolder;

public interface Defaults {
    Integer integerOne = 1;
    Integer integerTwo = 2;
    Integer integerThree = 3;
    Integer integerFour = 4;
    Integer integerFive = 5;

    PointF zeroPoint = new PointF();
    /**
     * Interface fields are static and final only by reference, so each scratch point is one
     * mutable instance shared by every caller, and values written by one user are seen by all.
     */
    PointF scratchPointF = new PointF();
    Float fifteenFloat = 15f;
    Float sixteenFloat = 16f;
    Float seventeenFloat = 17f;
    PointF scratchPointTwo = new PointF();
    PointF scratchPointThree = new PointF();
    Float zeroFloat = 0f;
    PointF scratchPointFour = new PointF();

    GeometryHolder geometryHolder = new GeometryHolder();

    Float oneFloat = 1f; 
    /**
     * Aliases refer to the same boxed object, not a copy.
     */
    Float zeroFloatAlias = zeroFloat; 
    Float zeroFloatAliasTwo = zeroFloatAlias; 
    Float twoFloat = 2f; 
    Float threeFloat = 3f;
    Float fourFloat = 4f; 
    Float fiveFloat = 5f; 
    Float sixFloat = 6f;
    Float sevenFloat = 7f;
    Float eightFloat = 8f;
    Float nineFloat = 9f;
    Float tenFloat = 10f;
    Float elevenFloat = 11f;
    Float twelveFloat = 12f; 
    Float twelvePointOneFloat = 12.1f;
    Float thirteenFloat = 13f;
    Float fourteenFloat = 14f;
    Float fifteenFloatAlias = fifteenFloat;
    Float sixteenFloatAlias = sixteenFloat;
    Float seventeenFloatAlias = seventeenFloat;
    Float eighteenFloat = 18f; 

    ColorFilter colorFilter = new ColorFilter(); 

    Integer[] integerArray = new Integer[0]; 

    Typeface defaultTypeface = Typeface.DEFAULT;

    Bitmap blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
}
