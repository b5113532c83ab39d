/*
 * Shows a loaded bitmap that can be panned with one finger and pinch-zoomed between minScale and
 * maxScale: gestures edit mMatrix, which is copied to imageMatrix, saveScale tracks zoom over the
 * fitted image, and clampMatrix keeps the scaled content in range. Setup happens only in
 * setImageBitmap, the first time imageShown turns true, so until then mMatrix is null, onMeasure
 * does nothing and no touch listener is set by this class. onMeasure fits and centres the bitmap
 * once per new non-zero size while saveScale is 1 and records the fitted size in contentWidth and
 * contentHeight. No click listener is set here; a short touch only calls performClick.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

class ZoomNetworkImageView : AnimationNetworkImageView {

    /**
     * Null until initialize; onMeasure returns early while it is null.
     */
    var mMatrix: Matrix? = null
     /**
      * NONE, DRAG or ZOOM; only DRAG lets ACTION_MOVE pan.
      */
     var mode: Int = NONE

    var last: PointF = PointF()
    /**
     * start is the ACTION_DOWN point for the click test; last is the previous point for move
     * deltas.
     */
    var start: PointF = PointF()
    var minScale: Float = 1f
     var maxScale = 3f


    /**
     * Nine-entry buffer for getValues, allocated in initialize.
     */
    lateinit var matrixValues: FloatArray
     var viewWidth = 0
     var viewHeight = 0

    /**
     * Zoom over the fitted bitmap, kept in step with mMatrix by scaling with new-to-old ratios.
     */
    var saveScale = 1f
    /**
     * Fitted bitmap size at saveScale 1, set only in the fit branch of onMeasure.
     */
    private var contentWidth = 0f
    private var contentHeight = 0f


    /**
     * Returns the drag delta only on an axis where scaled content is larger than the view;
     * otherwise 0.
     */
    private fun axisTranslation(delta: Float, viewSize: Float, contentSize: Float): Float {
        return if (contentSize <= viewSize) {
            0f
        } else {
            delta
        }
    }
    /**
     * Last non-zero size acted on in onMeasure; initialize leaves these alone.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    private var scaleDetector: ScaleGestureDetector? = null
    var mContext: Context? = null
    /**
     * Returns the shift that puts translation delta back in range, or 0. Smaller content stays
     * within [0, view - content]; larger within [view - content, 0]. Example: view 1000, content
     * 800, translation 250 gives max 200, so it returns -50.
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
     * Treats content size times saveScale as the on-screen size. Needs matrixValues, which initialize sets.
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

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    /**
     * Sets ZOOM when a pinch starts and scales mMatrix on each step.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // saveScale is clamped and the factor recomputed to land on the bound: saveScale 1.1
            // and factor 0.8 give 0.88, below minScale 1, so the factor becomes 1 / 1.1, about
            // 0.91.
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

            // If either axis still fits the view, zoom about the view centre; otherwise about the
            // pinch focus.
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

            // Scaling moves the translation, so it is clamped again.
            clampMatrix();
            return true
        }
    }


    /**
     * Affects later pinches; the current saveScale is not reduced here.
     */
    fun setMaxZoom(x: Float) {
        maxScale = x
    }

    // Drags the image while in DRAG mode and treats a short touch as a click
    private fun onTouch(event: MotionEvent): Boolean {
        // Alias for this; each access below reads or writes this view's own state.
        val zoomableImageView = this
        // Each event reaches the scale detector first, so a pinch switches mode to ZOOM before the
        // move case checks it.
        zoomableImageView.scaleDetector?.onTouchEvent(event)

        val newPoint = PointF(event.getX(), event.getY())
        when (event.actionMasked) {
            // Some code to see the finger actions
            MotionEvent.ACTION_DOWN -> {
                zoomableImageView.last.set(newPoint);
                zoomableImageView.start.set(zoomableImageView.last);
                zoomableImageView.mode = DRAG;
                // Stops the parent from intercepting from the first touch.
                zoomableImageView.parent.requestDisallowInterceptTouchEvent(true);
            }

            MotionEvent.ACTION_MOVE -> {
                if (zoomableImageView.mode == DRAG) {
                    val deltaX = newPoint.x - zoomableImageView.last.x
                    val deltaY = newPoint.y - zoomableImageView.last.y

                    val fixTransX = zoomableImageView.axisTranslation(
                        deltaX, zoomableImageView.viewWidth.toFloat(),
                        zoomableImageView.contentWidth * zoomableImageView.saveScale
                    )
                    val fixTransY = zoomableImageView.axisTranslation(
                        deltaY, zoomableImageView.viewHeight.toFloat(),
                        zoomableImageView.contentHeight * zoomableImageView.saveScale
                    )
                    zoomableImageView.mMatrix?.postTranslate(fixTransX, fixTransY)
                    // Lets the parent intercept again when there is no horizontal movement or the
                    // image is at minScale.
                    zoomableImageView.parent.requestDisallowInterceptTouchEvent(deltaX != 0f && zoomableImageView.saveScale != zoomableImageView.minScale)
                    zoomableImageView.clampMatrix();
                    // Deltas are measured from the previous event, not from start.
                    zoomableImageView.last.set(newPoint.x, newPoint.y);
                }
            }


            MotionEvent.ACTION_UP -> {
                zoomableImageView.mode = NONE;
                // Less than 3 px on both axes since ACTION_DOWN, after truncation, counts as a
                // click.
                val deltaX = Math.abs(newPoint.x - zoomableImageView.start.x).toInt();
                val deltaY = Math.abs(newPoint.y - zoomableImageView.start.y).toInt()
                if (deltaX < 3 && deltaY < 3) {
                    zoomableImageView.performClick()
                }
                zoomableImageView.parent.requestDisallowInterceptTouchEvent(false);
            }
            // Lifting one finger of several sets NONE, so the remaining finger cannot pan until
            // the next ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> zoomableImageView.mode = NONE
        }

        zoomableImageView.imageMatrix = zoomableImageView.mMatrix
        zoomableImageView.invalidate(); // redraw

        // Consumes every event.
        return true
    }



    /**
     * Creates a fresh matrix and the scale detector and takes over touches. It leaves saveScale,
     * lastWidth and lastHeight as they are, so onMeasure refits only after a size change and only
     * while saveScale is still 1.
     */
    private fun initialize(context: Context) {
        super.setClickable(true)
        mContext = context;

        val scaleListener = ScaleListener()
        scaleDetector = ScaleGestureDetector(context, scaleListener);
        mMatrix = Matrix();

        matrixValues = FloatArray(9);
        imageMatrix = mMatrix
        scaleType = ImageView.ScaleType.MATRIX;

        setOnTouchListener { _, event -> onTouch(event) }

    }
    override fun setImageBitmap(bm: Bitmap) {
        // Read before the superclass call so the change that call causes can be detected.
        val wasImageShown = imageShown
        super.setImageBitmap(bm)
        // Sets up zoom only when imageShown goes from false to true across this call. Later
        // bitmaps keep the current matrix and zoom.
        if(imageShown && !wasImageShown) {
            initialize(context)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (mMatrix == null) {
            return
        }
        // Taken from the specs, so under AT_MOST they are the limit rather than the measured size.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)


        // Skips unchanged or zero sizes; the size is recorded before the drawable check.
        if ((lastWidth == viewWidth && lastHeight == viewHeight) || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        lastWidth = viewWidth;
        lastHeight = viewHeight;

        // Fits only at default zoom; otherwise the matrix is only clamped.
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
            // Picks the smaller ratio so the whole bitmap fits: a 1000x1000 view and a 500x250
            // bitmap give 2 and 4, so scale 2 and a 1000x500 image.
            val scale = Math.min(scaleX, scaleY);
            mMatrix?.setScale(scale, scale);

// Center the image
            var redundantYSpace = (viewHeight.toFloat() - (scale * imageHeight.toFloat()));
            // In that example the spare height is 500, split to 250 above and below; the spare
            // width is 0.
            var redundantXSpace = (viewWidth.toFloat() - (scale * imageWidth.toFloat()));
            val half = 2;
            redundantYSpace /= half;
            redundantXSpace /= half;


            mMatrix?.postTranslate(redundantXSpace, redundantYSpace);

            // Gives back the fitted size, 1000x500 in the example, later multiplied by saveScale.
            contentWidth = viewWidth - half * redundantXSpace;
            contentHeight = viewHeight - half * redundantYSpace;
            imageMatrix = mMatrix
        }
        // Runs even when not fitting, so a zoomed image stays in range after a resize.
        clampMatrix();
    }

    companion object {
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }

}
