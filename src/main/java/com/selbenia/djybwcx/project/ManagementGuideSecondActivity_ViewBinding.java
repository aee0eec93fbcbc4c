/*
 * Binds ManagementGuideSecondActivity's annotated fields to views found by id under a root view,
 * and routes clicks on et_contract_num and btn_login to onViewClicked. Each lookup uses
 * ButterKnife's required-view helpers, which throw if the id is absent or the view has the wrong
 * type. unbind reverses the wiring: it nulls every field and detaches both click listeners, and a
 * second call throws IllegalStateException.
 */
package com.selbenia.djybwcx.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenia.djybwcx.R;

public class ManagementGuideSecondActivity_ViewBinding implements Unbinder {
  private ManagementGuideSecondActivity target;

  /**
   * Kept so unbind can clear the click listener on et_contract_num; view7f090062 does the same for
   * btn_login.
   */
  private View view7f0900ec;

  private View view7f090062;

  /**
   * Uses the window's decor view as root, so every bound id must exist in the activity's content
   * view.
   */
  public ManagementGuideSecondActivity_ViewBinding(ManagementGuideSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagementGuideSecondActivity_ViewBinding(ManagementGuideSecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContractAddress = Utils.findRequiredViewAsType(source, R.id.et_contract_address, "field 'etContractAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_contract_num, "field 'etContractNum' and method 'onViewClicked'");
    target.etContractNum = Utils.castView(view, R.id.et_contract_num, "field 'etContractNum'", EditText.class);
    view7f0900ec = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so quick repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    target.etContactIdcard = Utils.findRequiredViewAsType(source, R.id.et_contact_idcard, "field 'etContactIdcard'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
  }

  @Override
  public void unbind() {
    ManagementGuideSecondActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHead = null;
    target.etName = null;
    target.etType = null;
    target.etNumber = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etContractAddress = null;
    target.etEmail = null;
    target.etContractNum = null;
    target.btnLogin = null;
    target.llMaterial = null;
    target.etContactIdcard = null;
    target.etContactName = null;

    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
