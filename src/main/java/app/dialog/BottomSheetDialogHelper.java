/*
 * Holds a helper whose single Object field takes a different type depending on the constructor
 * used: a StringBuilder, an Option array, a BottomSheetBehavior, a database implementation, or a
 * ClickListener holding dialog settings. onTouch and create each cast that field, so each works
 * only on an instance built with the matching constructor and otherwise fails with
 * ClassCastException. The static verifySchema compares the expected layouts of two tables with
 * those read from a database and reports the first mismatch.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import app.database.ValidationResult;
import app.fonts.Option;
import app.schema.ColumnInfo;
import app.schema.TableInfo;
import app.sqlite.SupportDatabase;
import app.view.TouchListener;

import cn.norbevia.mxjpad.storage.PhotoDatabase_Impl;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.HashSet;

public final class BottomSheetDialogHelper implements TouchListener {
  /**
   * Its runtime type is fixed by the constructor and read back only through casts in onTouch and
   * create.
   */
  public final Object target;
  /**
   * Its meaning depends on the constructor: a dialog theme id, a value passed to the behavior in
   * onTouch, or the constant 5.
   */
  public int themeResId = 0;

  public BottomSheetDialogHelper() {

    super();
    this.target = new StringBuilder();
  }

  public BottomSheetDialogHelper(final int themeResId, final Option[] array) {
    super();
    this.target = array;
    this.themeResId = themeResId;
  }

  public BottomSheetDialogHelper(final BottomSheetBehavior target, final int themeResId) {
    super();
    this.target = target;
    this.themeResId = themeResId;
  }

  public BottomSheetDialogHelper(final PhotoDatabase_Impl target) {
    super();
    // Stores the constant 5 whatever the database holds; only the database itself is kept as
    // target.
    this.themeResId = 5;
    this.target = target;
  }

  public BottomSheetDialogHelper(final Context context) {
    // Resolves once with 0, then resolves again from that result for the wrapper, so the wrapper's
    // theme can differ from the stored themeResId.
    final int themeResId = CategoryItem.resolveDialogThemeId(context, 0);
    this.target = new ClickListener(
        new ContextThemeWrapper(context, CategoryItem.resolveDialogThemeId(context, themeResId)));
    this.themeResId = themeResId;
  }

  /**
   * Builds the expected column map for each table, reads the actual layout, and compares them with
   * equals; "photos" is checked first and "pending_cloud_deletes" only if "photos" matches.
   */
  public static ValidationResult verifySchema(final SupportDatabase supportSQLiteDatabase) {
    // Initial capacity 15 equals the fifteen columns put below.
    final HashMap<String, ColumnInfo> map0 = new HashMap<String, ColumnInfo>(15);
    // id is the only column given 1 as the fourth argument, in both tables.
    map0.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
    map0.put("filePath", new ColumnInfo("filePath", "TEXT", true, 0, null, 1));
    map0.put("ownerUserId", new ColumnInfo("ownerUserId", "TEXT", true, 0, null, 1));
    map0.put("saveMode", new ColumnInfo("saveMode", "INTEGER", true, 0, null, 1));
    map0.put("createdAt", new ColumnInfo("createdAt", "INTEGER", true, 0, null, 1));
    map0.put("fileName", new ColumnInfo("fileName", "TEXT", true, 0, null, 1));
    map0.put("isAuto", new ColumnInfo("isAuto", "INTEGER", true, 0, null, 1));
    // cloudId, cloudUrl, uploadedAt and the three device columns plus deviceInfo pass false as the
    // third argument, unlike the rest.
    map0.put("cloudId", new ColumnInfo("cloudId", "INTEGER", false, 0, null, 1));
    map0.put("cloudUrl", new ColumnInfo("cloudUrl", "TEXT", false, 0, null, 1));
    map0.put("uploadedAt", new ColumnInfo("uploadedAt", "INTEGER", false, 0, null, 1));
    map0.put("uploadStatus", new ColumnInfo("uploadStatus", "INTEGER", true, 0, null, 1));
    map0.put("deviceInfo", new ColumnInfo("deviceInfo", "TEXT", false, 0, null, 1));
    map0.put("deviceLabel", new ColumnInfo("deviceLabel", "TEXT", false, 0, null, 1));
    map0.put("deviceType", new ColumnInfo("deviceType", "TEXT", false, 0, null, 1));
    map0.put(
        "deviceResolution", new ColumnInfo("deviceResolution", "TEXT", false, 0, null, 1));
    final HashSet set0 = new HashSet(0);
    final HashSet set1 = new HashSet(0);
    final TableInfo tableInfo0 = new TableInfo("photos", map0, set0, set1);
    final TableInfo tableInfo1 = TableInfo.read(supportSQLiteDatabase, "photos");
    if (!tableInfo0.equals(tableInfo1)) {
      // The message prints both layouts so a mismatch can be diffed by eye.
      return new ValidationResult(
          "photos(cn.norbevia.mxjpad.storage.Photo).\n" + " Expected:\n" + tableInfo0
              + "\n"
              + " Found:\n"
              + tableInfo1,
          false);
    }
    final HashMap<String, ColumnInfo> map1 = new HashMap<String, ColumnInfo>(3);
    map1.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
    map1.put("cloudPhotoId", new ColumnInfo("cloudPhotoId", "INTEGER", true, 0, null, 1));
    map1.put("createdAt", new ColumnInfo("createdAt", "INTEGER", true, 0, null, 1));
    final HashSet set2 = new HashSet(0);
    final HashSet set3 = new HashSet(0);
    final TableInfo tableInfo2 = new TableInfo("pending_cloud_deletes", map1, set2, set3);
    final TableInfo tableInfo3 =
        TableInfo.read(supportSQLiteDatabase, "pending_cloud_deletes");
    if (!tableInfo2.equals(tableInfo3)) {
      return new ValidationResult(
          "pending_cloud_deletes(cn.norbevia.mxjpad.storage.PendingCloudDelete).\n"
              + " Expected:\n"
              + tableInfo2
              + "\n"
              + " Found:\n"
              + tableInfo3,
          false);
    }
    // Reached only when both tables match; the message is null on success.
    return new ValidationResult(null, true);
  }

  @Override // app.view.TouchListener
  public final boolean onTouch(final View view) {
    ((BottomSheetBehavior) this.target).B(this.themeResId);
    return true;
  }

  /**
   * Requires the Context constructor, since every field read here comes from the ClickListener; it
   * copies each non-null setting onto the new dialog's controller and also updates controller
   * views that already exist.
   */
  public final CategoryItem create() {
    final CategoryItem alertDialog = new CategoryItem(((ClickListener) this.target).context, this.themeResId);
    final View customTitleView = ((ClickListener) this.target).customTitleView;
    final DialogController alertController = alertDialog.controller;
    // A custom title view takes precedence, so title and icon are ignored when one is set.
    if (customTitleView != null) {
      alertController.customTitleView = customTitleView;
    } else {
      final CharSequence title = ((ClickListener) this.target).title;
      if (title != null) {
        alertController.title = title;
        final TextView titleView = alertController.titleView;
        if (titleView != null) {
          titleView.setText(title);
        }
      }
      final Drawable icon = ((ClickListener) this.target).icon;
      if (icon != null) {
        alertController.icon = icon;
        // Clearing iconId leaves the drawable as the icon source.
        alertController.iconId = 0;
        final ImageView iconView = alertController.iconView;
        if (iconView != null) {
          // 0 is View.VISIBLE, so the icon view is shown once a drawable is given.
          iconView.setVisibility(0);
          alertController.iconView.setImageDrawable(icon);
        }
      }
    }
    final CharSequence message = ((ClickListener) this.target).message;
    if (message != null) {
      alertController.message = message;
      final TextView messageView = alertController.messageView;
      if (messageView != null) {
        messageView.setText(message);
      }
    }
    final CharSequence positiveButtonText = ((ClickListener) this.target).positiveButtonText;
    if (positiveButtonText != null) {
      // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
      alertController.setButton(-1, positiveButtonText, ((ClickListener) this.target).positiveButtonListener);
    }
    final CharSequence negativeButtonText = ((ClickListener) this.target).negativeButtonText;
    if (negativeButtonText != null) {
      alertController.setButton(-2, negativeButtonText, ((ClickListener) this.target).negativeButtonListener);
    }
    if (((ClickListener) this.target).adapter != null) {
      // The list view is inflated only when an adapter is set, so dialogs without items get no
      // list.
      final AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) ((ClickListener) this.target).inflater.inflate(alertController.listLayout, null);
      final int itemLayout = ((ClickListener) this.target).isSingleChoice
          ? alertController.singleChoiceItemLayout
          : alertController.listItemLayout;
      ListAdapter listAdapter = ((ClickListener) this.target).adapter;
      if (listAdapter == null) {
        listAdapter = new SimpleListAdapter(((ClickListener) this.target).context, itemLayout, android.R.id.text1,
            null);
      }
      alertController.adapter = listAdapter;
      alertController.checkedItem = ((ClickListener) this.target).checkedItem;
      if (((ClickListener) this.target).onClickListener != null) {
        // Item clicks are wired only when a click listener exists; the controller is passed so the
        // handler can reach the dialog.
        recycleListView.setOnItemClickListener(new ItemFormDialog(((ClickListener) this.target), 0, alertController));
      }
      if (((ClickListener) this.target).isSingleChoice) {
        // 1 is ListView.CHOICE_MODE_SINGLE, letting checkedItem show as the selected row.
        recycleListView.setChoiceMode(1);
      }
      alertController.listView = recycleListView;
    }
    final View view = ((ClickListener) this.target).view;
    if (view != null) {
      alertController.view = view;
      // A custom view replaces any layout resource id and drops explicit spacing.
      alertController.viewLayoutResId = 0;
      alertController.viewSpacingSpecified = false;
    }
    alertDialog.setCancelable(((ClickListener) this.target).cancelable);
    // Outside touches cancel only when the dialog is cancelable; otherwise the call above leaves
    // both off.
    if (((ClickListener) this.target).cancelable) {
      alertDialog.setCanceledOnTouchOutside(true);
    }
    alertDialog.setOnCancelListener(null);
    // The dismiss listener is set even when null, which clears any previous one.
    alertDialog.setOnDismissListener(((ClickListener) this.target).onDismissListener);
    final DialogInterface.OnKeyListener onKeyListener = ((ClickListener) this.target).onKeyListener;
    if (onKeyListener != null) {
      alertDialog.setOnKeyListener(onKeyListener);
    }
    // The dialog is returned unshown; showing it is left to the caller.
    return alertDialog;
  }
}
