/*
 * Connects PanelMainConfigActivity's views to the activity. bind looks up each view by id in the
 * source, stores the two coordinate fields on the target, and gives every button a debouncing
 * click listener that forwards to the matching activity method. findRequiredView fails with the
 * given description when a view is absent, so each id here must exist in the layout. unbind clears
 * only the two EditText references, and the click listeners stay on their views.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.sytetor.pokemongo.flygps.config.R;

public class PanelMainConfigActivity$$ViewBinder<T extends PanelMainConfigActivity> implements ViewBinder<T> {
  /**
   * The quoted description strings only feed the error message for a missing view or a failed
   * cast; they do not select which method is called.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.latitud_value, "field 'tvLatitude'");
    target.tvLatitude = finder.castView(view, R.id.latitud_value, "field 'tvLatitude'");
    view = finder.findRequiredView(source, R.id.longitud_value, "field 'tvLongitude'");
    target.tvLongitude = finder.castView(view, R.id.longitud_value, "field 'tvLongitude'");
    view = finder.findRequiredView(source, R.id.button_faq, "method 'onClickFaq'");
    // The FAQ and config buttons use named listener classes, which call the same activity methods
    // as the inline listeners below.
    view.setOnClickListener(new FaqButtonBinderListener(this, target));
    view = finder.findRequiredView(source, R.id.button_about, "method 'onClickAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClickAbout();
        }
      });
    view = finder.findRequiredView(source, R.id.button_verify_internet, "method \'onclickVerifyInternet\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onclickVerifyInternet();
        }
      });
    view = finder.findRequiredView(source, R.id.button_verify_gps, "method \'onclickVerifyGps\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onclickVerifyGps();
        }
      });
    view = finder.findRequiredView(source, R.id.button_verify_fly, "method \'onclickVerifyFly\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onclickVerifyFly();
        }
      });
    view = finder.findRequiredView(source, R.id.button_verify_mock, "method \'onclickVerifyMock\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onclickVerifyMock();
        }
      });
    view = finder.findRequiredView(source, R.id.button_verify_overlay, "method \'onclickVerifyOverlay\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onclickVerifyOverlay();
        }
      });
    view = finder.findRequiredView(source, R.id.location_me, "method \'onClickLocationMe\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClickLocationMe();
        }
      });
    view = finder.findRequiredView(source, R.id.button_start, "method \'onClickStart\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClickStart();
        }
      });
    view = finder.findRequiredView(source, R.id.button_config, "method \'onClickConfig\'");
    view.setOnClickListener(new ConfigButtonBinderListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvLatitude = null;
    target.tvLongitude = null;
  }
}
