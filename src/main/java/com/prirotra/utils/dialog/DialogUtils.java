/*
 * Shows prompt dialogs built on CustomDialog, each with a fixed title and a single confirm button.
 * The overloads differ in two ways: whether the body is text or a View, and what the button does.
 * It either just closes the dialog, or first calls YCMUtils.forwardTargetActivity with the given
 * activity, target class and optional Bundle and then closes it. Every dialog is shown at once,
 * and nothing is returned to the caller.
 */
package com.prirotra.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prirotra.utils.YCMUtils;

/**
 * 对话框工具类
 */
public class DialogUtils {

	private static String message;

	public static void showPromptDialog(String body, Context context) {
		// The dialog is declared final so the anonymous click listener can capture it and dismiss
		// this same instance.
		final CustomDialog mCustomDialog = new CustomDialog(context);
		mCustomDialog.setTitle("提示").setMessage(body)
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mCustomDialog.dismiss();
					}
				});
		mCustomDialog.show();
	}

	/**
	 * Same as the text overload, except that the given View fills the dialog body through
	 * setContentView instead of a message.
	 */
	public static void showPromptDialog(View body, Context context) {
		final CustomDialog mCustomDialog = new CustomDialog(context);
		mCustomDialog.setTitle("提示").setContentView(body)
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mCustomDialog.dismiss();
					}
				});
		mCustomDialog.show();
	}

	/**
	 * The context must be an Activity here because it is the starting point for
	 * forwardTargetActivity when the button is pressed.
	 */
	public static void showPromptDialog(String body, final Class clazz, final Activity context) {
		final CustomDialog mCustomDialog = new CustomDialog(context);
		mCustomDialog.setTitle("提示").setMessage(body)
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Navigation is started first and the dialog is closed afterwards, both
						// within the same click.
						YCMUtils.forwardTargetActivity(context, clazz);
						mCustomDialog.dismiss();
					}
				});
		mCustomDialog.show();
	}

	/**
	 * Same as the class-only overload, but the bundle is also handed to forwardTargetActivity
	 * along with the target class.
	 */
	public static void showPromptDialog(String body, final Bundle bundle, final Class clazz,
			final Activity context) {
		final CustomDialog mCustomDialog = new CustomDialog(context);
		mCustomDialog.setTitle("提示").setMessage(body)
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						YCMUtils.forwardTargetActivity(context, clazz, bundle);
						mCustomDialog.dismiss();
					}
				});
		mCustomDialog.show();
	}

}
