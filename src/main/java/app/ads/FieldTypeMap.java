/*
 * At class initialization, builds an int array indexed by ea_2 ordinal. It maps each of 17 named
 * ea_2 constants to a case number from 1 to 17, in the order the assignments appear below.
 */
package app.ads;

import com.google.android.gms.internal.ads.ea_2;

// Lookup table used by switches over field type constants
public final class FieldTypeMap
{
	/**
	 * Sized from ea_2.values() at runtime, so every ordinal is in range. Any slot not assigned
	 * below stays 0, a number none of the listed constants uses.
	 */
	public static final int[] $SwitchMap$com$google$android$gms$internal$ads$ea_2=new int[ea_2.values().length];
	
	static
	{
		// Each assignment has its own try block. If a named constant is missing from the ea_2 seen
		// at runtime, the NoSuchFieldError leaves only that slot at 0, and the remaining
		// assignments and class initialization still complete.
		try
		{
			// Example: BOOL maps to 1 at whatever ordinal it has, and UINT64, the last one
			// assigned, maps to 17.
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.BOOL.ordinal()]=1;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.BYTES.ordinal()]=2;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.DOUBLE.ordinal()]=3;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.ENUM.ordinal()]=4;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.FIXED32.ordinal()]=5;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.FIXED64.ordinal()]=6;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.FLOAT.ordinal()]=7;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.INT32.ordinal()]=8;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.INT64.ordinal()]=9;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.MESSAGE.ordinal()]=10;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.SFIXED32.ordinal()]=11;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.SFIXED64.ordinal()]=12;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.SINT32.ordinal()]=13;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.SINT64.ordinal()]=14;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.STRING.ordinal()]=15;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.UINT32.ordinal()]=16;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$google$android$gms$internal$ads$ea_2[ea_2.UINT64.ordinal()]=17;
		}
		catch(NoSuchFieldError e)
		{
		}
	}
}
