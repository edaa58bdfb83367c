package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.sytetor.pokemongo.flygps.config.R;

public class FaqActivity$$ViewBinder<T extends FaqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_faq, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_faq, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
