package spreadsheet.cell;

/*
 * Pairs two byte arrays.
 */
public final class BytePair 
{
	/**
	 * Creates the pair.
	 * @param bytePairFirst the first array.
	 * @param bytePairSecond the second array.
	 */
	public BytePair(byte[] bytePairFirst, byte[] bytePairSecond) 
	{
		// The arrays are stored without copying, so later changes by the caller show through.
		first = bytePairFirst;
		second = bytePairSecond;
	}

	/** The first segment. */
	public final byte[] first;
	
	/** The second segment. */
	public final byte[] second;

}
