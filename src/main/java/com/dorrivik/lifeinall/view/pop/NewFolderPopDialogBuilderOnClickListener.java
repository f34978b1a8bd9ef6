package com.dorrivik.lifeinall.view.pop;

import android.view.View;
import android.widget.CheckBox;

import com.ruffian.library.widget.RTextView;

/**
 * Passes a click to NewFolderPopDialog.Builder's static handler with the builder, two check boxes
 * and two RTextViews, all fixed at construction.
 */
public final class NewFolderPopDialogBuilderOnClickListener implements View.OnClickListener {
   public final NewFolderPopDialog.Builder builder;

   public final CheckBox checkBox;

   public final CheckBox checkBox2;

   public final RTextView rTextView;

   public final RTextView rTextView2;

   public NewFolderPopDialogBuilderOnClickListener(final NewFolderPopDialog.Builder builder, final CheckBox checkBox, final CheckBox checkBox2, final RTextView rTextView, final RTextView rTextView2) {
      this.builder = builder;
      this.checkBox = checkBox;
      this.checkBox2 = checkBox2;
      this.rTextView = rTextView;
      this.rTextView2 = rTextView2;
   }

   @Override
   public final void onClick(final View view) {
      // Keep the constructor order and put the clicked view last, or the handler reads the wrong
      // views.
      NewFolderPopDialog.Builder._lambda$Ky9lB68HzQgEsCAz6daVrLm5pxc(this.builder, this.checkBox, this.checkBox2, this.rTextView, this.rTextView2, view);
   }
}
