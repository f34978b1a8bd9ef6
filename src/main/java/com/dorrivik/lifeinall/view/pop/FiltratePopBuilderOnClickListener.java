package com.dorrivik.lifeinall.view.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Passes a click to FiltratePop.Builder's static handler. It carries the builder and the views
 * that handler reads, all fixed at construction.
 */
public final class FiltratePopBuilderOnClickListener implements View.OnClickListener {
   public final FiltratePop.Builder builder;

   public final EditText editText;

   public final EditText editText2;

   public final TextView textView;

   public final TextView textView2;

   public final TextView textView3;

   public final TextView textView4;

   public final TextView textView5;

   public FiltratePopBuilderOnClickListener(final FiltratePop.Builder builder, final EditText editText, final EditText editText2, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5) {
      this.builder = builder;
      this.editText = editText;
      this.editText2 = editText2;
      this.textView = textView;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
   }

   @Override
   public final void onClick(final View view) {
      // Arguments follow the constructor order with the clicked view last. Reordering them hands
      // the handler the wrong views.
      FiltratePop.Builder._lambda$mSHNz5r5CD7YwMadmiFbFVmm00E(this.builder, this.editText, this.editText2, this.textView, this.textView2, this.textView3, this.textView4, this.textView5, view);
   }
}
