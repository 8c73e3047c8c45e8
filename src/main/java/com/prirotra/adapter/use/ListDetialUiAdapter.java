/*
 * Binds each row description in the inherited row list to a detail row view, filling a label and a
 * value taken from a single record. For each position, the row's lab, tip and pane strings fill
 * the texts. rw sets the weights of label and value, and rect sets the value's left margin as a
 * fraction of screen width. xh toggles the ll_pana header and qx toggles an image. col names one
 * of the record's fields c1 to c36, always read from the first element of list_info, and that
 * field replaces the tip as the value text. Views are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.prirotra.adapter.use;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.base.view.BaseAdapter;
import com.prirotra.bean.use.ListDetialInfoBean;
import com.prirotra.bean.use.ListDetialUiBean;

import java.util.List;

/**
 * Each item in the inherited list describes one displayed row, with its layout, label and which
 * field to show. The shown value comes from list_info, not from the row item itself.
 */
public class ListDetialUiAdapter extends BaseAdapter<ListDetialUiBean> {
	/**
	 * Only index 0 is ever read, so this list must hold at least one element before any row whose
	 * col is c1 to c36 is bound. Later elements are never looked at.
	 */
	private List<ListDetialInfoBean> list_info;
	/**
	 * Screen width in pixels, read once in the constructor and used as the numerator of the
	 * value's left margin. It is not refreshed afterwards.
	 */
	private int width;
	private int height;

	/**
	 * Keeps the given list_info reference and queries the default display size through the window
	 * service, so mContext must be able to supply that service.
	 */
	public ListDetialUiAdapter(List<ListDetialUiBean> mList, Context mContext,
			List<ListDetialInfoBean> list_info) {
		super(mList, mContext);
		this.list_info = list_info;
		final WindowManager wm = (WindowManager) mContext.getSystemService(
				Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
	}

	/**
	 * Inflates or reuses the row view for position, then rebinds every attribute it touches. A
	 * recycled view still carries the previous row's texts, weights, margin and visibilities, so
	 * each one is set again here. The row needs non-null rw, rect, qx and col values.
	 */
	@Override
	public View getInitView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A null convertView means nothing can be recycled. The view is inflated against parent so
		// its layout params fit, but it is not attached, because attaching is left to the list.
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.item_list_detial, parent, false);
			holder = new ViewHolder();
			holder.ll_pana = (LinearLayout) convertView
					.findViewById(R.id.ll_pana);
			holder.tv_pana = (TextView) convertView
					.findViewById(R.id.tv_pana);
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.tv_text = (TextView) convertView
					.findViewById(R.id.tv_text);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.img_detial);
			// The header starts hidden, but the xh check further down sets its visibility again on
			// every bind, including the first.
			holder.ll_pana.setVisibility(View.GONE);
			// Storing the holder as the tag lets later binds of this view skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			// Reuse assumes every recycled view was inflated by the branch above, so its tag is a
			// ViewHolder.
			holder = (ViewHolder) convertView.getTag();
		}
		// Null pane, lab and tip become empty strings, so a recycled view never shows the previous
		// row's text.
		holder.tv_pana
				.setText(mList.get(position).getPane() != null ? mList.get(position).getPane() : "");
		holder.tv_title
				.setText(mList.get(position).getLab() != null ? mList.get(position).getLab() : "");
		holder.tv_text
				.setText(mList.get(position).getTip() != null ? mList.get(position).getTip() : "");
		// This is the default value colour. It stays only when col matches none of c1 to c36, and
		// then the tip remains as the value text. Every matching branch below switches the colour
		// to black.
		holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black_58));
		// The first character of rw is the label's weight and the rest is the value's weight. Both
		// views get zero width, so only the weights decide the split. For rw "37" the label gets 3
		// parts and the value 7. For "312" the split is 3 to 12. rw needs at least two characters,
		// all digits, or parseInt throws NumberFormatException.
		holder.tv_title
				.setLayoutParams(new LinearLayout.LayoutParams(
						0,
						LinearLayout.LayoutParams.MATCH_PARENT,
						Integer.parseInt(mList.get(position)
								.getRw().substring(0, 1))));
		// 左边距为屏幕宽度除以rect的前两位
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.MATCH_PARENT,
				Integer.parseInt(mList.get(position)
						.getRw().substring(1)));
		// The margin is the screen width integer-divided by the first two digits of rect. With
		// width 1080 and rect starting "04", the margin is 270 px. Those two characters must parse
		// to a nonzero number, because "00" makes the division throw ArithmeticException. Only the
		// left margin is set.
		params.setMargins(width
				/ Integer.parseInt(mList.get(position)
				.getRect().substring(0, 2)), 0, 0, 0);
		// New params replace the old ones on each bind, so a recycled view never keeps a weight or
		// margin from another row.
		holder.tv_text.setLayoutParams(params);
		// xh为1时显示分割线
		if ("1".equals(mList.get(position).getXh())) {
			// Only the exact string "1" shows the header. Any other xh value, including null,
			// hides it, because the literal is the receiver of equals.
			holder.ll_pana.setVisibility(View.VISIBLE);
		} else {
			// After this, the image is shown only when the third character of qx is "1". qx must
			// therefore be at least three characters long, or substring throws.
			holder.ll_pana.setVisibility(View.GONE);
		}
		// 第三个字母为图片
		if (mList.get(position).getQx().substring(2, 3)
				.equals("1")) {
			// 设置图片显示
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			// 设置图片隐藏
			holder.imageView.setVisibility(View.GONE);
		}
		// col is matched against the exact strings c1 through c36, case-sensitive, and must not be
		// null. Each branch reads the getter with the same number on list_info.get(0). Because
		// equals is used, "c1" never matches "c10", so the order of the branches does not matter.
		if (mList.get(position).getCol().equals("c1")) {
			// A null field clears the value text rather than leaving the tip set earlier.
			if (list_info.get(0).getC1() == null) {
				holder.tv_text.setText("");
			} else {
				// When typ equals the literal compared here, only characters 0 to 9 of the field
				// are shown. A 19-character value keeps its first 10. Such a value must be at
				// least ten characters long, or substring throws StringIndexOutOfBoundsException.
				// typ is only read when the field is non-null.
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC1().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC1());
				}
			}
			// A matched column is drawn in black, overriding the black_58 set before the dispatch.
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c2")) {
			// Same steps as the c1 branch, reading getC2: null clears the text, the typ check
			// trims to ten characters, and the colour becomes black.
			if (list_info.get(0).getC2() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC2().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC2());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c3")) {
			if (list_info.get(0).getC3() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC3().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC3());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c4")) {
			if (list_info.get(0).getC4() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC4().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC4());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c5")) {
			if (list_info.get(0).getC5() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC5().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC5());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c6")) {
			if (list_info.get(0).getC6() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC6().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC6());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c7")) {
			if (list_info.get(0).getC7() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC7().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC7());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c8")) {
			if (list_info.get(0).getC8() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC8().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC8());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c9")) {
			if (list_info.get(0).getC9() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC9().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC9());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c10")) {
			// Reached only for the whole string "c10". Its null check, ten-character trim and
			// black colour follow the c1 branch.
			if (list_info.get(0).getC10() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC10().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC10());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c11")) {
			if (list_info.get(0).getC11() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC11().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC11());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c12")) {
			if (list_info.get(0).getC12() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC12().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC12());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c13")) {
			if (list_info.get(0).getC13() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC13().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC13());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c14")) {
			if (list_info.get(0).getC14() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC14().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC14());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c15")) {
			if (list_info.get(0).getC15() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC15().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC15());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c16")) {
			if (list_info.get(0).getC16() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC16().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC16());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c17")) {
			if (list_info.get(0).getC17() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC17().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC17());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c18")) {
			// The c18 branch reads getC18 with the same null, trim and colour rules as the other
			// branches.
			if (list_info.get(0).getC18() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC18().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC18());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c19")) {
			if (list_info.get(0).getC19() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC19().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC19());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c20")) {
			if (list_info.get(0).getC20() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC20().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC20());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c21")) {
			if (list_info.get(0).getC21() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC21().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC21());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c22")) {
			if (list_info.get(0).getC22() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC22().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC22());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c23")) {
			if (list_info.get(0).getC23() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC23().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC23());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c24")) {
			if (list_info.get(0).getC24() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC24().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC24());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c25")) {
			// For c25 the value comes from getC25. An empty list_info would already fail at get(0)
			// here, as in every branch.
			if (list_info.get(0).getC25() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC25().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC25());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c26")) {
			if (list_info.get(0).getC26() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC26().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC26());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c27")) {
			if (list_info.get(0).getC27() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC27().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC27());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c28")) {
			if (list_info.get(0).getC28() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC28().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC28());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c29")) {
			if (list_info.get(0).getC29() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC29().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC29());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c30")) {
			if (list_info.get(0).getC30() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC30().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC30());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c31")) {
			// The c31 field follows the same rules: at least ten characters when typ matches, and
			// black text once matched.
			if (list_info.get(0).getC31() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC31().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC31());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c32")) {
			if (list_info.get(0).getC32() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC32().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC32());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c33")) {
			if (list_info.get(0).getC33() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC33().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC33());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c34")) {
			if (list_info.get(0).getC34() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC34().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC34());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c35")) {
			if (list_info.get(0).getC35() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC35().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC35());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		} else if (mList.get(position).getCol()
				.equals("c36")) {
			// This is the last recognised column. Any col after c36, or outside this set, falls
			// through with the tip and the black_58 colour left in place.
			if (list_info.get(0).getC36() == null) {
				holder.tv_text.setText("");
			} else {
				if (mList.get(position).getTyp().equals("日期")) {
					holder.tv_text.setText(list_info.get(0).getC36().substring(0, 10));
				} else {
					holder.tv_text.setText(list_info.get(0).getC36());
				}
			}
			holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black));
		}
		// Returns either the newly inflated view or the recycled one. Its tag still holds the
		// holder for the next reuse.
		return convertView;
	}

	/**
	 * Caches the five child views of one inflated row. One holder is created per inflated view and
	 * it lives as long as that view is recycled.
	 */
	class ViewHolder {
		// pa标题,分割线
		private LinearLayout ll_pana;
		/**
		 * Filled from pane on every bind, even while ll_pana is hidden.
		 */
		private TextView tv_pana;
		// 主说明行
		private TextView tv_title;
		// 内容行
		private TextView tv_text;
		/**
		 * Looked up by img_detial. Only its visibility changes here, driven by the third character
		 * of qx, and no image content is set on it.
		 */
		private ImageView imageView;
	}
}
