/*
 * One function-object type serves as many different one-argument callbacks for the camera
 * fragment, selected by the mode passed at construction. apply casts its argument according to
 * mode and hands it to a helper (showMessage, setThumbnail, applyFps or applyState), each of which
 * switches on the same mode again; modes 3 and 6 are handled inline. Modes 0 to 3 hand their work
 * to CameraFragment.runOnUiThread. The other modes act directly, mostly on the binding's views, so
 * their callers need to be on the main thread with the binding present. Every path returns the
 * unit value.
 */
package app.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.WindowManager;
import android.widget.TextView;

import functions.UnaryFunction;

import helpers.KotlinHelpers;

import kotlin.jvm.internal.Lambda;

import lang.UnitValue;

import runtime.RuntimeHelpers;

import app.ui.ToastHelper;
import app.ui.binding.CaptureBinding;

import android.view.View;
import java.util.List;

public final class StateUpdater extends Lambda<Object> implements UnaryFunction {
   public final CameraFragment owner;
   /**
    * Selects the behaviour: 0 status text, 1 bitmap applied via the fragment, 2 info toast, 3
    * selection value, 4 resolution and fps label, 5 running state, 6 zoom, 7 color mode, 8 guide
    * lines, 9 clarity label, 10 thumbnail image, and anything else the thumbnail progress
    * visibility.
    */
   public final int mode;

   public StateUpdater(CameraFragment owner, int i) {
      super(1);
      this.mode = i;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object p1) {
      UnitValue unit = UnitValue.INSTANCE;
      int mode = this.mode;
      CaptureBinding binding;
      switch (mode) {
         case 0: {
            this.showMessage((String) p1);
            return unit;
         }
         case 1: {
            this.setThumbnail((Bitmap) p1);
            return unit;
         }
         case 2: {
            this.showMessage((String) p1);
            return unit;
         }
         case 3: {
            CameraFragment owner = this.owner;
            // The argument may be any Number and is narrowed to int; the selection LiveData is set
            // inside the action posted to the UI thread.
            int stage = ((Number) p1).intValue();
            kotlin.jvm.functions.Function0 action = () -> { owner.getViewModel().selection.setValue(stage); return kotlin.Unit.INSTANCE; };
            CameraFragment.runOnUiThread(owner, action);
            return unit;
         }
         case 4: {
            this.applyFps((Integer) p1);
            return unit;
         }
         case 5: {
            this.applyState((Boolean) p1);
            return unit;
         }
         case 6: {
            // A null scale throws at the check. The preview is scaled uniformly, and a zoom button
            // is selected only for exactly 1.0, 1.5 or 2.0; a value of 1.25 would leave all three
            // unselected.
            Float scale = (Float) p1;
            RuntimeHelpers.checkNotNull(scale);
            float s = scale.floatValue();
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.preview.setScaleX(s);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.preview.setScaleY(s);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnZoom1.setSelected(s == 1.0F);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnZoom15.setSelected(s == 1.5F);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnZoom2.setSelected(s == 2.0F);
            return unit;
         }
         case 7: {
            this.applyFps((Integer) p1);
            return unit;
         }
         case 8: {
            this.applyState((Boolean) p1);
            return unit;
         }
         case 9: {
            this.applyState((Boolean) p1);
            return unit;
         }
         case 10: {
            this.setThumbnail((Bitmap) p1);
            return unit;
         }
         default: {
            this.applyState((Boolean) p1);
            return unit;
         }
      }
   }

   public final void setThumbnail(Bitmap bmp) {
      int mode = this.mode;
      switch (mode) {
         case 1: {
            RuntimeHelpers.checkNotNullParameter(bmp, "bmp");
            // Mode 1 requires a non-null bitmap and defers CameraFragment.applyBitmap, with true
            // as its flag, to the UI thread.
            kotlin.jvm.functions.Function0 action = () -> { CameraFragment.applyBitmap(this.owner, bmp, true); return kotlin.Unit.INSTANCE; };
            CameraFragment.runOnUiThread(this.owner, action);
            break;
         }
         default: {
            // Any mode other than 1 sets the thumbnail image directly, without a null check on the
            // bitmap.
            CaptureBinding binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.thumbnail.setImageBitmap(bmp);
            break;
         }
      }
   }

   public final void applyState(Boolean b) {
      int mode = this.mode;
      CaptureBinding binding;
      Activity activity;
      switch (mode) {
         case 5: {
            RuntimeHelpers.checkNotNull(b);
            // Running enables the capture-related buttons at full opacity. Stopped disables them,
            // dimming freeze, capture and sound to 0.4 and the zoom buttons slightly further, to
            // 0.35.
            boolean running = b.booleanValue();
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnStartStop.setText(running ? "停止" : "启动");
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnStartStop.setSelected(running);
            float alpha = running ? 1.0F : 0.4F;
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnFreezeToggle.setEnabled(running);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnFreezeToggle.setAlpha(alpha);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnCapture.setEnabled(running);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnCapture.setAlpha(running ? 1.0F : 0.4F);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnSound.setEnabled(running);
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnSound.setAlpha(alpha);
            TextView[] views = new TextView[3];
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            views[0] = binding.btnZoom1;
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            views[1] = binding.btnZoom15;
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            views[2] = binding.btnZoom2;
            for (TextView view : (List<TextView>) KotlinHelpers.listOf(views)) {
               view.setEnabled(running);
               view.setAlpha(running ? 1.0F : 0.35F);
            }
            // On start, the window brightness is set to 1.0 at once and again 300 ms later by
            // DelayedRunnable mode 1, and the empty-state tip is hidden; on stop, the tip is
            // shown.
            if (b.booleanValue()) {
               activity = this.owner.getActivity();
               if (activity != null) {
                  WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                  lp.screenBrightness = 1.0F;
                  activity.getWindow().setAttributes(lp);
               }
               binding = this.owner.binding;
               RuntimeHelpers.checkNotNull(binding);
               binding.getRoot().postDelayed(new DelayedRunnable(this.owner, 1), 300L);
               binding = this.owner.binding;
               RuntimeHelpers.checkNotNull(binding);
               binding.emptyTip.setVisibility(View.GONE);
            } else {
               binding = this.owner.binding;
               RuntimeHelpers.checkNotNull(binding);
               binding.emptyTip.setVisibility(View.VISIBLE);
            }
            break;
         }
         case 8: {
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            RuntimeHelpers.checkNotNull(b);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a false value removes the guide
            // lines from the layout.
            binding.guideLines.setVisibility(b.booleanValue() ? 0 : 8);
            break;
         }
         case 9: {
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            RuntimeHelpers.checkNotNull(b);
            binding.btnClarity.setText(b.booleanValue() ? "高清" : "标清");
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.btnClarity.setSelected(b.booleanValue());
            break;
         }
         default: {
            binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            RuntimeHelpers.checkNotNull(b);
            // Within apply, only the default case reaches this branch; it toggles the thumbnail
            // progress indicator with the same 0 and 8 visibility values.
            binding.thumbnailProgress.setVisibility(b.booleanValue() ? 0 : 8);
         }
      }
   }

   public final void applyFps(Integer fps) {
      int mode = this.mode;
      switch (mode) {
         case 4: {
            // Missing preview dimensions show as 0; width 1280, height 720 and 30 fps give ●
            // 1280×720 30fps.
            Integer w = (Integer) this.owner.getViewModel().previewWidth.getValue();
            int wv = w != null ? w : 0;
            Integer h = (Integer) this.owner.getViewModel().previewHeight.getValue();
            int hv = h != null ? h : 0;
            CaptureBinding binding = this.owner.binding;
            RuntimeHelpers.checkNotNull(binding);
            binding.resFps.setText("● " + wv + "×" + hv + " " + fps + "fps");
            break;
         }
         default: {
            // Outside mode 4 the integer is treated as a color mode index and must be non-null.
            RuntimeHelpers.checkNotNull(fps);
            this.owner.applyColorMode(fps.intValue());
         }
      }
   }

   public final void showMessage(String msg) {
      int mode = this.mode;
      switch (mode) {
         case 0: {
            RuntimeHelpers.checkNotNullParameter(msg, "msg");
            // Mode 0 forwards the message to the view model's status object on the UI thread;
            // other modes show it as an info toast instead.
            kotlin.jvm.functions.Function0 action = () -> { this.owner.getViewModel().status.f(msg); return kotlin.Unit.INSTANCE; };
            CameraFragment.runOnUiThread(this.owner, action);
            break;
         }
         default: {
            RuntimeHelpers.checkNotNullParameter(msg, "msg");
            kotlin.jvm.functions.Function0 action = () -> { ToastHelper.showInfo(msg); return kotlin.Unit.INSTANCE; };
            CameraFragment.runOnUiThread(this.owner, action);
         }
      }
   }
}
