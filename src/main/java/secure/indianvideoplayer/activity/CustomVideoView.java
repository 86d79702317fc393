package secure.indianvideoplayer.activity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Fields start at 800 by 300 so the view has a size before resize is first called.
 */
public class CustomVideoView extends android.widget.VideoView{

	int width = 800, height = 300;

	public CustomVideoView(Context context) {
		super(context);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void resize(int viewWidth, int viewHeight) {
		//to resize video to required height or width

		height = viewHeight;
		width = viewWidth;

		getHolder().setFixedSize(viewWidth, viewHeight);
		requestLayout();
		invalidate();
	}

	/**
	 * Ignores the parent's measure specs and always reports the stored width and height.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//to resize video to required height or width

		setMeasuredDimension(width, height);
	}
}
