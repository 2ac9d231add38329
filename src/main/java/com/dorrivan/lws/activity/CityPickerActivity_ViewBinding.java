/*
 * Butter Knife binder for CityPickerActivity. It routes the back and clear views to onClick
 * through debouncing click listeners. It routes the search EditText to editTextDetailChange
 * through a TextWatcher in which only afterTextChanged does anything. The remaining views are
 * plain field lookups. The listener views and the watcher are kept so that unbind can detach them.
 * unbind also nulls the activity's fields and throws if it is called a second time.
 */
package com.dorrivan.lws.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.cityselect.widget.SideLetterBar;
import com.dorrivan.lws.R;

public class CityPickerActivity_ViewBinding implements Unbinder {
  public CityPickerActivity target;

  public View backView;

  public View searchView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  public TextWatcher searchWatcher;

  public View clearView;

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'editTextDetailChange'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    searchView = view;
    // Only afterTextChanged forwards to the activity, which matches the AFTER_TEXT_CHANGED
    // callback declared on editTextDetailChange.
    searchWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchWatcher);
    // These views get no listeners here; the activity wires the list adapters in initView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.lvSearchCity = Utils.findRequiredViewAsType(source, R.id.lv_search_city, "field 'lvSearchCity'", ListView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the lookup happens here; initView attaches the letter listener and the overlay.
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerActivity target = this.target;
    // A repeated unbind throws here rather than touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views through them.
    target.linBack = null;
    target.etSearch = null;
    target.mListView = null;
    target.lvSearchCity = null;
    target.overlay = null;
    target.ivClear = null;
    target.mLetterBar = null;

    // Listeners and the watcher are detached before their views are dropped, because each one
    // captures target.
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) searchView).removeTextChangedListener(searchWatcher);
    searchWatcher = null;
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
