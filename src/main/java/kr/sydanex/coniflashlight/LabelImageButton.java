/*
 * Draws the contentDescription as black, centred, anti-aliased 14sp text over the normal image
 * button drawing.
 */
package kr.sydanex.coniflashlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** 그림만 있는 버튼: 그림 위에 contentDescription 글자를 쓴다 */
public class LabelImageButton extends ImageButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabelImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The baseline is (height - ascent - descent) / 2, with ascent negative: height 100,
		// ascent -14, descent 4 gives 55, so the text spans 41 to 59, centred on 50.
		canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
				(getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
