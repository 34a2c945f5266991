/*
 * Builds a full-screen, non-cancellable dialog that shows a fixed message at the top and a
 * spinning image in the centre. Sizes are given in density-independent pixels and converted to
 * screen pixels, so the layout looks the same across screen densities. All setup happens in the
 * constructor, so the spinner starts once the dialog is shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import cl.outlier.fono_pedia.R;

import components.TextView;

public class LoadingView extends Dialog {
	
	public LoadingView(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Converts density-independent pixels to real pixels: at a density of 2.0, 100 dp gives
        // 200 px for the square image and 8 dp gives 16 px of padding.
        int load =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, metrics);
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        
        RelativeLayout layout = new RelativeLayout(context);
        layout.setPadding(pixel, pixel, pixel, pixel);
        layout.setBackgroundColor(Color.parseColor("#f01e1e1e"));
       
        // This is the project's own TextView from the components package, not the Android widget,
        // so the meaning of its constructor arguments comes from that class.
        TextView text = new TextView(context, "Descargando actualizaciones de base de datos",16);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        layout.addView(text, layoutParams);
        
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.load);
        // The variable is reused with new square params of load by load pixels, so the text keeps
        // its own full-width params.
        layoutParams = new LayoutParams(load, load);
       
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(imageView, layoutParams);
        
        // Spins a full turn about the image centre every 600 ms. The linear interpolator keeps the
        // speed even, and it repeats forever.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(600);
        anim.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(anim);
        
        // Called after setCanceledOnTouchOutside(true), so the final state is not cancelable and
        // the back key cannot close the dialog; code has to dismiss it.
        setCancelable(false);
        setContentView(layout);
	}

}
