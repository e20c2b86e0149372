/*
 * Abstract accessor for list fields of a message object, located by a long offset. It has two
 * shared singletons, a lite and a full variant, each built with a null token.
 */
package app.ads;

import java.util.List;

public abstract class FieldAccessor
{
	public static final FieldAccessor liteInstance=new LiteFieldAccessor(null);
	public static final FieldAccessor fullInstance=new FullFieldAccessor(null);
	
	public FieldAccessor()
	{
		
	}
	
	public FieldAccessor(AccessorToken token)
	{
		this();
	}
	
	public static FieldAccessor getLite()
	{
		return FieldAccessor.liteInstance;
	}
	
	public static FieldAccessor getFull()
	{
		return FieldAccessor.fullInstance;
	}
	
	public abstract void makeImmutableList(Object message, long offset);
	
	public abstract <L> List<L> getList(Object message, long offset);
	
	public abstract <L> void mergeList(Object message, Object other, long offset);
}
