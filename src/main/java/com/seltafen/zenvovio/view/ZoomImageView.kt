/*
 * Shows a drawable fitted and centred in the view, then lets the user pan with one finger, pinch
 * to zoom between minScale and maxScale, and double-tap to jump between those scales. All gestures
 * edit one Matrix, mMatrix, which is copied to imageMatrix after each change, while saveScale
 * tracks the zoom relative to the fitted image. onMeasure computes the fitted size as contentWidth
 * and contentHeight, and clampMatrix multiplies that size by saveScale to keep the picture inside
 * the view, or covering it when larger. initialize must run, through a new bitmap or drawable or
 * the init block, before touches or fitting take effect, and it resets the zoom each time.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ZoomImageView : AppCompatImageView {
    /**
     * Set in initialize and null before it; every gesture changes this matrix, then it is assigned
     * to imageMatrix so the view draws with it.
     */
    var mMatrix: Matrix? = null

     /**
      * One of NONE, DRAG or ZOOM. Only DRAG lets ACTION_MOVE pan, so once a pinch begins, panning
      * stops until the next ACTION_DOWN.
      */
     var mode: Int = NONE

    // Remember some things for zooming
    var last: PointF = PointF()
    /**
     * start holds the ACTION_DOWN point for the click test, while last holds the previous point
     * for per-move deltas.
     */
    var start: PointF = PointF()
    /**
     * Bounds for saveScale in pinch and double tap; setMaxZoom changes the upper one.
     */
    var minScale: Float = 1f
     var maxScale = 3f

    /**
     * Nine-entry buffer for Matrix.getValues, allocated in initialize.
     */
    lateinit var matrixValues: FloatArray
     /**
      * Taken from the measure specs in onMeasure, not from the final layout size.
      */
     var viewWidth = 0
     var viewHeight = 0

    /**
     * Total zoom over the fitted image. Each postScale uses the ratio of the new to the old
     * saveScale, so it stays in step with mMatrix.
     */
    var saveScale = 1f
    /**
     * Fitted image size at saveScale 1, set only by the fit branch of onMeasure. While still 0,
     * scaled content never exceeds the view, so drags are ignored and clamping keeps the
     * translation between 0 and the view size.
     */
    private var contentWidth = 0f
    private var contentHeight = 0f


    /**
     * Passes a drag delta through only when the scaled content is larger than the view on that
     * axis; otherwise that axis does not move.
     */
    private fun axisTranslation(delta: Float, viewSize: Float, contentSize: Float): Float {
        return if (contentSize <= viewSize) {
            0f
        } else {
            delta
        }
    }
    /**
     * Last non-zero measured size that onMeasure acted on; a repeat of it skips refitting.
     * initialize zeroes them so a new image is fitted again.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    private var scaleDetector: ScaleGestureDetector? = null
    var mContext: Context? = null
    /**
     * Returns the shift that brings translation delta back into range, or 0 if already in range.
     * Content smaller than the view must stay in [0, view - content]; larger content must stay in
     * [view - content, 0] so its edges cover the view. Example: view 1000, content 1500,
     * translation -600 gives min -500, so it returns 100, moving the image to -500.
     */
    private fun clampTranslation(delta: Float, viewSize: Float, contentSize: Float): Float {
        var minDelta: Float
        var maxDelta: Float
        if (contentSize <= viewSize) {
            minDelta = 0f
            maxDelta = viewSize - contentSize
        } else {
            minDelta = viewSize - contentSize
            maxDelta = 0f
        }
        if (delta < minDelta) {
            return -delta + minDelta
        } else if (delta > maxDelta) {
            return -delta + maxDelta
        }

        return 0f
    }

    /**
     * True during the 500 ms after a first click; a second click while it is set counts as a
     * double tap.
     */
    private var tapPending = false

    /**
     * Main-thread handler that clears tapPending after the double-tap window.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Treats contentWidth and contentHeight times saveScale as the on-screen content size. Needs
     * matrixValues, which is only set in initialize, so calling this earlier throws for the uninitialized
     * lateinit.
     */
    fun clampMatrix() {
        mMatrix?.getValues(matrixValues)
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]

        val deltaX =
            clampTranslation(transX, viewWidth.toFloat(), contentWidth * saveScale)
        val deltaY =
            clampTranslation(transY, viewHeight.toFloat(), contentHeight * saveScale)

        if (deltaX != 0f || deltaY != 0f) {
            mMatrix?.postTranslate(deltaX, deltaY);
        }
    }

    /**
     * Runs after the superclass constructor; sets up zoom only if a drawable is already present
     * then.
     */
    init {
        if (drawable != null) initialize(context)
    }

    constructor(context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    /**
     * Switches to ZOOM when a pinch starts and applies each pinch step to mMatrix.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The new saveScale is clamped and the factor rewritten so the matrix lands exactly on
            // the bound. Example: saveScale 2.8 and factor 1.2 give 3.36, above maxScale 3, so
            // saveScale becomes 3 and the factor 3 / 2.8, about 1.07.
            var mScaleFactor: Float = detector.getScaleFactor()
            val origScale= saveScale
            saveScale *= mScaleFactor
            if (saveScale > maxScale) {
                saveScale = maxScale
                mScaleFactor = maxScale / origScale
            } else if (saveScale < minScale) {
                saveScale = minScale
                mScaleFactor = minScale / origScale
            }

            // While the scaled content fits the view on either axis, zoom about the view centre so
            // the image stays centred; otherwise zoom about the fingers' focus point.
            if (contentWidth * saveScale <= viewWidth || contentHeight * saveScale <= viewHeight) {
                mMatrix?.postScale(
                    mScaleFactor,
                    mScaleFactor,
                    (viewWidth / 2).toFloat(),
                    (viewHeight / 2).toFloat()
                );
            } else {
                mMatrix?.postScale(
                    mScaleFactor,
                    mScaleFactor,
                    detector.getFocusX(),
                    detector.getFocusY()
                )
            }

            // Scaling about a point moves the translation, so it is pulled back into range.
            clampMatrix();
            return true
        }
    }


    /**
     * Takes effect on the next pinch or double tap; a saveScale already above the new value is not
     * lowered here.
     */
    fun setMaxZoom(x: Float) {
        maxScale = x
    }

    // Drags the image while in DRAG mode and treats a short touch as a click
    private fun onTouch(event: MotionEvent): Boolean {
        // Every event goes to the scale detector first, so a pinch sets mode to ZOOM before the
        // move case below checks it.
        scaleDetector?.onTouchEvent(event)

        val newPoint = PointF(event.getX(), event.getY())
        when (event.actionMasked) {
            // Some code to see the finger actions
            MotionEvent.ACTION_DOWN -> {
                last.set(newPoint);
                start.set(last);
                mode = DRAG;

                // Keeps the parent from taking the gesture as soon as a finger goes down.
                parent.requestDisallowInterceptTouchEvent(true);
            }

            MotionEvent.ACTION_MOVE -> {
                if (mode == DRAG) {
                    val deltaX = newPoint.x - last.x
                    val deltaY = newPoint.y - last.y

                    val fixTransX = axisTranslation(deltaX, viewWidth.toFloat(), contentWidth * saveScale)
                    val fixTransY = axisTranslation(deltaY, viewHeight.toFloat(), contentHeight * saveScale)
                    mMatrix?.postTranslate(fixTransX, fixTransY)
                    // Hands interception back to the parent when there is no horizontal movement
                    // or the image is at minScale, so the parent may take over the gesture.
                    parent.requestDisallowInterceptTouchEvent(deltaX != 0f && saveScale != minScale)
                    clampMatrix();
                    // last updates after each move, so every delta is relative to the previous
                    // event, not to start.
                    last.set(newPoint.x, newPoint.y);
                }
            }


            MotionEvent.ACTION_UP -> {
                mode = NONE;
                // Total movement under 3 px on both axes since ACTION_DOWN counts as a click,
                // which reaches the double-tap listener; toInt truncates, so 2.9 px still
                // qualifies.
                val deltaX = Math.abs(newPoint.x - start.x).toInt();
                val deltaY = Math.abs(newPoint.y - start.y).toInt()
                if (deltaX < 3 && deltaY < 3) {
                    performClick()
                }
                parent.requestDisallowInterceptTouchEvent(false);
            }
            // After one finger of a multi-touch lifts, mode stays NONE, so the remaining finger
            // cannot pan until a fresh ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> mode = NONE
        }

        // Runs for every event, including ones that changed nothing.
        imageMatrix = mMatrix
        invalidate(); // redraw

        // Consuming every event means clicks arrive only through the performClick call above.
        return true // indicate event was handled
    }

    /**
     * Resets the matrix, zoom and remembered size and installs the gesture handlers. Because
     * lastWidth and lastHeight go to 0 and saveScale to 1, the next onMeasure with a non-zero size
     * fits the new image again.
     */
    private fun initialize(context: Context) {
        super.setClickable(true)
        mContext = context;

        val scaleListener = ScaleListener()
        scaleDetector = ScaleGestureDetector(context, scaleListener);
        mMatrix = Matrix();
        saveScale = 1f
        lastWidth = 0
        lastHeight = 0

        matrixValues = FloatArray(9);
        imageMatrix = mMatrix
        scaleType = ImageView.ScaleType.MATRIX;

        // Two clicks within 500 ms toggle between the maximum and the minimum scale
        this.setOnClickListener {
            // The first click only arms tapPending; the posted runnable disarms it after 500 ms.
            if (!tapPending) {
                tapPending = true; // Tap has begun
                handler.postDelayed({ tapPending = false }, 500) // Wait half the sec for double tap
            } else {
                tapPending = false; // Single tap not accomplished
                val origScale = saveScale
                // Below maxScale jumps to maxScale; at or above it drops to minScale. Example:
                // saveScale 1 and maxScale 3 scale the matrix by 3 about the view centre.
                if (saveScale < maxScale) {
                    saveScale = maxScale;
                } else {
                    saveScale = minScale;
                }
                val focusX = viewWidth / 2f;
                val focusY = viewHeight / 2f;
                mMatrix?.postScale(
                    saveScale / origScale,
                    saveScale / origScale,
                    focusX,
                    focusY
                );
                clampMatrix();
                imageMatrix = mMatrix
                invalidate();
            }
        }
        setOnTouchListener { _, event -> onTouch(event) }
    }

    /**
     * Every new bitmap or drawable resets zoom through initialize.
     */
    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        initialize(context)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        initialize(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (mMatrix == null) {
            return
        }
        // Sizes come from the specs, so under AT_MOST they are the upper limit, not necessarily
        // the measured size.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)


        // Skips unchanged or zero sizes. The size is saved before the drawable check, so a size
        // seen while the drawable had no intrinsic size is not fitted again until the size changes
        // or initialize runs.
        if ((lastWidth == viewWidth && lastHeight == viewHeight) || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        lastWidth = viewWidth;
        lastHeight = viewHeight;

        // Fits only at the default zoom; a zoomed image keeps its matrix and is only clamped to
        // the new size.
        if (saveScale == 1f) {
            // Fit to screen.
            val currentDrawable = drawable
            if (currentDrawable == null || currentDrawable.intrinsicWidth == 0 || currentDrawable.intrinsicHeight == 0) {
                return
            }
            val imageWidth = currentDrawable.intrinsicWidth
            val imageHeight = currentDrawable.intrinsicHeight
            val scaleX = viewWidth.toFloat() / imageWidth.toFloat()
            val scaleY = viewHeight.toFloat() / imageHeight.toFloat()
            // Example: view 1080x1920 and image 2000x1000 give scaleX 0.54 and scaleY 1.92, so
            // scale 0.54 and a 1080x540 image.
            val scale = Math.min(scaleX, scaleY);
            mMatrix?.setScale(scale, scale);

// Center the image
            var redundantYSpace = (viewHeight.toFloat() - (scale * imageHeight.toFloat()));
            // Continuing the example, the spare height is 1380, so each half is 690 and the image
            // is offset 690 down; the spare width is 0.
            var redundantXSpace = (viewWidth.toFloat() - (scale * imageWidth.toFloat()));
            val half = 2;
            redundantYSpace /= half;
            redundantXSpace /= half;


            mMatrix?.postTranslate(redundantXSpace, redundantYSpace);

            // Recovers the fitted size, 1080x540 in the example, which clampMatrix and panning
            // multiply by saveScale.
            contentWidth = viewWidth - half * redundantXSpace;
            contentHeight = viewHeight - half * redundantYSpace;
            imageMatrix = mMatrix
        }
        // Also runs when saveScale is not 1, keeping a zoomed image in range for the new view
        // size.
        clampMatrix();
    }

    companion object {
        // We can be in one of these 3 states
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }

}
