/*
 * Click listener that holds a FiltratePop.Builder and seven input views, all captured once at
 * construction. On each click it hands every stored reference, plus the clicked view, to the
 * static FiltratePop.Builder.onResetClick, where the actual handling lives. The fields are final,
 * so the listener always acts on the same views it was built with.
 */
package com.dorrivik.lifeinall.view.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class FiltratePopBuilderOnClickListener implements View.OnClickListener {
   public final FiltratePop.Builder builder;

   public final EditText etMinus;

   public final EditText etMax;

   public final TextView tvSexUn;

   public final TextView tvSexNan;

   public final TextView tvSexNv;

   public final TextView tvAddress;

   public final TextView tvZhiYe;

   public FiltratePopBuilderOnClickListener(final FiltratePop.Builder builder, final EditText etMinus, final EditText etMax, final TextView tvSexUn, final TextView tvSexNan, final TextView tvSexNv, final TextView tvAddress, final TextView tvZhiYe) {
      this.builder = builder;
      this.etMinus = etMinus;
      this.etMax = etMax;
      this.tvSexUn = tvSexUn;
      this.tvSexNan = tvSexNan;
      this.tvSexNv = tvSexNv;
      this.tvAddress = tvAddress;
      this.tvZhiYe = tvZhiYe;
   }

   @Override
   public final void onClick(final View view) {
      // Arguments go in constructor order, with the clicked view appended last.
      FiltratePop.Builder.onResetClick(this.builder, this.etMinus, this.etMax, this.tvSexUn, this.tvSexNan, this.tvSexNv, this.tvAddress, this.tvZhiYe, view);
   }
}
