/*
 * Forwards rewarded-video callbacks from the y0_2 base type to four optional listeners that can be
 * replaced at any time. The rewarded listener, set in the constructor, gets the reward and the
 * open, start, close, load, leave and completion events. The load listener gets load success or
 * failure, with the class name of the unwrapped ad object. The event listener gets bundles, and
 * the error listener gets an int or a reset. Each callback does nothing while its listener is
 * null.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaig;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

@KeepAnnotation
public final class RewardedVideoBridge extends com.google.android.gms.internal.ads.y0_2 {

  /**
   * The listener fields are volatile, so a setter called on one thread is visible to callbacks
   * arriving on another.
   */
  public volatile RewardedListener rewardedListener;

  public volatile LoadListener loadListener;

  public volatile EventListener eventListener;

  public volatile ErrorListener errorListener;

  public RewardedVideoBridge(RewardedListener listener) {
    rewardedListener = listener;
  }

  /**
   * The rewardItem wrapper is ignored; only the zzaig value reaches the listener.
   */
  @Override
  public final void zza(ObjectWrapper rewardItem, zzaig rewarded) {
    if (rewardedListener != null) {
      rewardedListener.onRewarded(rewarded);
    }
  }

  public final void setLoadListener(LoadListener listener) {
    loadListener = listener;
  }

  public final void setEventListener(EventListener listener) {
    eventListener = listener;
  }

  public final void setErrorListener(ErrorListener listener) {
    errorListener = listener;
  }

  @Override
  public final void zzc(Bundle b) {
    if (eventListener != null) {
      eventListener.onEvent(b);
    }
  }

  /**
   * The int goes to the error listener unchanged, and the wrapper is not read.
   */
  @Override
  public final void zzc(ObjectWrapper wrapper, int amount) {
    if (errorListener != null) {
      errorListener.onError(amount);
    }
  }

  /**
   * Reports the runtime class name of the object inside the wrapper, not of the wrapper itself,
   * together with the error code.
   */
  @Override
  public final void zzd(ObjectWrapper wrapper, int errorCode) {
    if (loadListener != null) {
      loadListener.onLoadFailed(ObjectWrapper.unwrap(wrapper).getClass().getName(), errorCode);
    }
  }

  @Override
  public final void zzq(ObjectWrapper wrapper) {
    if (errorListener != null) {
      errorListener.onReset();
    }
  }

  /**
   * As with load failure, only the unwrapped object's class name is passed on, not the object.
   */
  @Override
  public final void zzr(ObjectWrapper rewardAd) {
    if (loadListener != null) {
      loadListener.onLoaded(ObjectWrapper.unwrap(rewardAd).getClass().getName());
    }
  }

  @Override
  public final void zzs(ObjectWrapper wrapper) {
    if (rewardedListener != null) {
      rewardedListener.onRewardedVideoAdOpened();
    }
  }

  @Override
  public final void zzt(ObjectWrapper wrapper) {
    if (rewardedListener != null) {
      rewardedListener.onRewardedVideoStarted();
    }
  }

  @Override
  public final void zzu(ObjectWrapper wrapper) {
    if (rewardedListener != null) {
      rewardedListener.onRewardedVideoAdClosed();
    }
  }

  @Override
  public final void zzv(ObjectWrapper wrapper) {
    if (rewardedListener != null) {
      rewardedListener.onRewardedVideoAdLoaded();
    }
  }

  @Override
  public final void zzw(ObjectWrapper wrapper) {
    if (rewardedListener != null) {
      rewardedListener.onRewardedVideoAdLeftApplication();
    }
  }

  @Override
  public final void zzx(ObjectWrapper wrapper) {
    if (rewardedListener != null) {
      rewardedListener.onRewardedVideoCompleted();
    }
  }
}
