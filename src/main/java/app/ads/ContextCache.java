/*
 * Keeps per-Context entries in a WeakHashMap, so an entry can drop out once its Context is no
 * longer strongly reachable; fetchAsync submits g0_2 work over this cache through BackgroundTasks.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.g0_2;

import java.util.WeakHashMap;
import java.util.concurrent.Future;

@KeepAnnotation
public final class ContextCache
{
	public WeakHashMap<Context,ContextCacheEntry> cache=new WeakHashMap<>();
	
	public ContextCache()
	{
		
	}
	
	public final Future<ContextInfo> fetchAsync(Context context)
	{
		return BackgroundTasks.submit(new g0_2(this,context));
	}
	
	public static WeakHashMap getCache(ContextCache object)
	{
		return object.cache;
	}
}
