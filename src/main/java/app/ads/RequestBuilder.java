/*
 * Fluent builder for level, label, tag and timeout, where each setter returns this for chaining.
 * build passes this builder to a new Request, and the static getters read a given builder's
 * fields.
 */
package app.ads;

public final class RequestBuilder
{
	/**
	 * Until set, level and timeout stay 0 and label and tag stay null.
	 */
	public int level=0;
	public String label;
	public String tag;
	public long timeout;
	
	public static int getLevel(RequestBuilder obj)
	{
		return obj.level;
	}
	
	public static String getLabel(RequestBuilder obj)
	{
		return obj.label;
	}
	
	public static String getTag(RequestBuilder obj)
	{
		return obj.tag;
	}
	
	public static long getTimeout(RequestBuilder obj)
	{
		return obj.timeout;
	}
	
	public final RequestBuilder setLevel(int level)
	{
		this.level=level;
		return this;
	}
	
	public final RequestBuilder setLabel(String label)
	{
		this.label=label;
		return this;
	}
	
	public final RequestBuilder setTag(String tag)
	{
		this.tag=tag;
		return this;
	}
	
	public final RequestBuilder setTimeout(long timeout)
	{
		this.timeout=timeout;
		return this;
	}
	
	public final Request build()
	{
		return new Request(this,null);
	}
}
