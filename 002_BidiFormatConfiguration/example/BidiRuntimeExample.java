import com.ibm.bdtools.BidiFormatConfiguration.parser.BidiRuntimeConversion;
import com.ibm.bdtools.BidiFormatConfiguration.parser.BidiRuntimeProperties;
import com.ibm.bdtools.BidiFormatConfiguration.parser.BidiXMLParser;

/**
 * How an application uses the parser library: reads a runtime file (a path or a URL), then converts
 * a string to the format the file describes and back again.
 * Usage: BidiRuntimeExample FILE_OR_URL TEXT
 */
public class BidiRuntimeExample {

	public static void main(String[] args) {
		try {
			// A missing argument throws ArrayIndexOutOfBoundsException, which the catch below
			// turns into a printed message.
			BidiRuntimeProperties props = new BidiXMLParser(args[0]).performParse();
			System.out.println("Flags:                 " + props.getBidiFlagSet());
			System.out.println("Encoding:              " + props.getEncoding());
			System.out.println("JE symmetric swapping: " + props.getJavaEmulatorSymSwap());
			System.out.println("JE numeric swapping:   " + props.getJavaEmulatorNumSwap());

			BidiRuntimeConversion conversion = new BidiRuntimeConversion();
			String runtime = conversion.convertToRuntimeFormat(args[1], props);
			System.out.println("To runtime format:     " + runtime);
			// The way back need not return the input exactly; a direction mark can be added at the
			// start.
			System.out.println("And back:              " + conversion.convertFromRuntimeFormat(runtime, props));
		} catch (Exception e) {
			System.err.println(e.getMessage());
			// Any failure ends the run with status 1.
			System.exit(1);
		}
	}
}
