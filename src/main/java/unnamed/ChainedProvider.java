/*
 * The constructor overload chosen sets position, and provide switches on it to build a wrapper
 * around the source. For a String source, which resolves to the Object constructor with position
 * 0, nextSegment instead uses position as a cursor over dot-separated parts.
 */
package unnamed;

import android.content.Context;

public final class ChainedProvider implements Provider {
	public final Object source;
	public int position;

	public ChainedProvider(Object source) {
		this.source = source;
		this.position = 0;
	}

	public ChainedProvider(BaseProvider source) {
		this.source = source;
		position = 1;
	}

	public ChainedProvider(ContextProvider source) {
		this.source = source;
		position = 2;
	}

	public ChainedProvider(Provider source) {
		this.source = source;
		position = 3;
	}

	@Override
	public Object provide() {
		switch (position) {
			case 0:
				return new SourceWrapper((Source) ((Provider) source).provide());
			case 1:
				Segments index = SegmentUtils.split((Provider) source);
				return new SegmentedSource(index);
			case 2:
				Context context = ((ContextProvider) source).getContext();
				return new ContextSource(context);
			default:
				Object segment = ((Provider) source).provide();
				return new WrappedSource((Source) segment);
		}
	}

	/**
	 * For "a.bc": the first call returns "a" and moves to 2, the second returns "bc" and sets -1,
	 * and later calls return null.
	 */
	public String nextSegment() {
		if (position == -1) {
			return null;
		}

		int index = ((String) source).indexOf('.', position);

		if (index == -1) {
			String result = ((String) source).substring(position);
			position = -1;

			return result;
		} else {
			String result = ((String) source).substring(position, index);

			position = index + 1;

			return result;
		}
	}
}
