/*
 * Factory helpers that each build one widget or layout in code and give it fixed sample content.
 * The width and height go straight into the layout params, so callers may pass pixel sizes or the
 * MATCH_PARENT and WRAP_CONTENT constants. The text and edit views get the orange colour resource
 * as their background. The image view uses the launcher icon, and the two layout factories differ
 * only in orientation.
 */
package com.prirotra.utils.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotra.R;

public class MyView {

	public static TextView createTextView(Context context, int width, int height) {
		TextView textView = new TextView(context);
		// The colour is looked up from resources on every call through the context passed in.
		textView.setBackgroundColor(context.getResources().getColor(R.color.orange));
		// Plain ViewGroup.LayoutParams carry no margins or weight, so only width and height apply
		// until a parent replaces them with its own params type.
		textView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		textView.setText("Word");
		return textView;
	}

	public static EditText createEditText(Context context, int width, int height) {
		EditText editText = new EditText(context);
		editText.setBackgroundColor(context.getResources().getColor(R.color.orange));
		editText.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		editText.setText("Hello");
		return editText;
	}

	public static Button createButton(Context context, int width, int height) {
		Button button = new Button(context);
		button.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		button.setText("Click");
		return button;
	}

	public static ImageView createImageView(Context context, int width, int height) {
		ImageView imageView = new ImageView(context);
		// The icon is set as the background, so it stretches to fill the view's bounds.
		imageView.setBackgroundResource(R.mipmap.ic_launcher);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		return imageView;
	}

	public static LinearLayout createLinearLayout(Context context, int width, int height) {
		LinearLayout linearLayout = new LinearLayout(context);
		// LinearLayout.LayoutParams are used here, so the layout can later be given a weight or
		// gravity if its parent is a LinearLayout.
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		// HORIZONTAL places children in a row, while createLinearLayout2 stacks them in a column.
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		return linearLayout;
	}

	public static LinearLayout createLinearLayout2(Context context, int width, int height) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		return linearLayout;
	}

}
