/*
 * Holds one shared mutable static counter and a fixed size constant.
 */
package unnamed;

public class RenderConstants
{

	public static int counter;
	public static final int DEFAULT_SIZE = 256;

	RenderConstants()
		throws Throwable
	{
		throw new Error();
	}

}
