/*
 * Lists comparison operators for search filters, each carrying a short lowercase code that
 * getValue returns.
 */
package no.obsavik.globalone.api.client.search;

public enum Operator {
    EQUAL("eq"),
    NOT_EQUAL("neq"),
    LIKE("like"),
    NOT_LIKE("nlike"),
    NULL("null"),
    NOT_NULL("notnull"),
    GREATER("gt"),
    GREATER_OR_EQUAL("gteq"),
    LESS("lt"),
    LESS_OR_EQUAL("lteq");

    String value;

    Operator(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // EQUAL prints as Operator{value='eq'}, so use getValue rather than toString or name()
        // when only the bare code is wanted.
        return "Operator{" +
                "value='" + value + '\'' +
                '}';
    }
}
