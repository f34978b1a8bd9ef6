/*
 * Click listener that stores a NewFolderPopDialog.Builder, two check boxes and two RTextViews. On
 * every click it forwards them, together with the clicked view, to the static
 * NewFolderPopDialog.Builder.onBoxClick, so the handling logic stays in the builder.
 */
package com.dorrivik.lifeinall.view.pop;

import android.view.View;
import android.widget.CheckBox;

import com.ruffian.library.widget.RTextView;

public final class NewFolderPopDialogBuilderOnClickListener implements View.OnClickListener {
   public final NewFolderPopDialog.Builder builder;

   public final CheckBox cbPre;

   public final CheckBox cbBack;

   public final RTextView rtStartTime;

   public final RTextView rtEndTime;

   public NewFolderPopDialogBuilderOnClickListener(final NewFolderPopDialog.Builder builder, final CheckBox cbPre, final CheckBox cbBack, final RTextView rtStartTime, final RTextView rtEndTime) {
      this.builder = builder;
      this.cbPre = cbPre;
      this.cbBack = cbBack;
      this.rtStartTime = rtStartTime;
      this.rtEndTime = rtEndTime;
   }

   @Override
   public final void onClick(final View view) {
      // The clicked view goes last, after the stored fields.
      NewFolderPopDialog.Builder.onBoxClick(this.builder, this.cbPre, this.cbBack, this.rtStartTime, this.rtEndTime, view);
   }
}
