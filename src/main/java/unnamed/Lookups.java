package unnamed;

/** The lookup of the last login's host name, started when the login reply is read. */
public class Lookups {
	static AddressLookup addressLookup;
}
