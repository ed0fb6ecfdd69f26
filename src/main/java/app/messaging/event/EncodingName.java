/*
 * Immutable value object around a non-null encoding name: equals and hashCode depend only on the
 * name, and toString prints it inside Encoding{name="..."}.
 */
package app.messaging.event;

public final class EncodingName
{
    public final String name;
    
    public EncodingName(final String name) {
        super();
        // Rejecting null here lets equals, hashCode and toString use name without further checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncodingName)) {
            return false;
        }
        final String name = ((EncodingName)o).name;
        return this.name.equals(name);
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.name.hashCode();
        return 1000003 ^ hashCode;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Encoding{name=\"");
        sb.append(this.name);
        sb.append("\"}");
        return sb.toString();
    }
}
