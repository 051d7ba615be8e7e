package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <p>A reader that can read all available UPC/EAN formats. If a caller wants to try to
 * read all such formats, it is most efficient to use this implementation rather than invoke
 * individual readers.</p>
 */
public final class MultiFormatUPCEANReader extends OneDReader {

	public final UPCEANReader[] readers;

	public MultiFormatUPCEANReader(Map<DecodeHintType, ?> hints) {
		//noinspection unchecked
		Collection<BarcodeFormat> possibleFormats = hints == null ? null :
				(Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
		List<UPCEANReader> readers = new ArrayList<>();
		if (possibleFormats != null) {
			// When both EAN-13 and UPC-A are requested, only the EAN-13 reader is added. It also
			// reads UPC-A, and decodeRow converts those results.
			if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
				readers.add(new EAN13Reader());
			} else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
				readers.add(new UPCAReader());
			}
			if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
				readers.add(new EAN8Reader());
			}
			if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
				readers.add(new UPCEReader());
			}
		}
		// Covers no hints, an empty format list, and lists naming none of the four UPC/EAN
		// formats. All of these fall back to every reader.
		if (readers.isEmpty()) {
			readers.add(new EAN13Reader());
			// UPC-A is covered by EAN-13
			readers.add(new EAN8Reader());
			readers.add(new UPCEReader());
		}
		this.readers = readers.toArray(new UPCEANReader[readers.size()]);
	}

	@Override
	public Result2 decodeRow(int rowNumber,
							 BitRow row,
							 Map<DecodeHintType, ?> hints) throws NotFoundException {
		// The start guard is found once per row and shared by all readers. If it is absent, the
		// exception escapes before any reader runs.
		int[] startGuardPattern = UPCEANReader.findStartGuardPattern(row);
		for (UPCEANReader reader : readers) {
			try {
				Result2 result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
				// Special case: a 12-digit code encoded in UPC-A is identical to a "0"
				// followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
				// UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
				// Individually these are correct and their readers will both read such a code
				// and correctly call it EAN-13, or UPC-A, respectively.
				//
				// In this case, if we've been looking for both types, we'd like to call it
				// a UPC-A code. But for efficiency we only run the EAN-13 decoder to also read
				// UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
				// result if appropriate.
				//
				// But, don't return UPC-A if UPC-A was not a requested format!
				boolean ean13MayBeUPCA =
						result.format == BarcodeFormat.EAN_13 && result.text.charAt(0) == '0';
				@SuppressWarnings("unchecked")
				Collection<BarcodeFormat> possibleFormats =
						hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
				// With no format hints, UPC-A is treated as allowed.
				boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

				if (ean13MayBeUPCA && canReturnUPCA) {
					// Transfer the metdata across
					Result2 resultUPCA = new Result2(result.text.substring(1),
							result.rawBytes,
							result.resultPoints,
							BarcodeFormat.UPC_A);
					resultUPCA.putMetadata(result.metadata);
					return resultUPCA;
				}
				return result;
			} catch (ReaderException re) {
				// continue
			}
		}

		// Reached only after every reader threw a ReaderException. The first successful reader
		// wins, in list order.
		throw NotFoundException.c;
	}

	@Override
	public void reset() {
		for (UPCEANReader reader : readers) {
			reader.reset();
		}
	}

}
