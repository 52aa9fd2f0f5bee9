/* Stand-in for the platform's FilterSyntaxException: the filter of a MoRepository.select is malformed. */
package se.elnolia.cello.moframework;

public class FilterSyntaxException extends MoAccessException {

    public FilterSyntaxException(String msg) {
        super(msg);
    }
}
