/*
 * Lists the gender choices. fromString matches a name case-insensitively, so "male" gives MALE,
 * and any other input, including null, gives NONE.
 */
package physiology.capability;

/**
 * Gender enumeration for player gender selection
 */
public enum Gender {
    NONE,
    MALE,
    FEMALE;

    public static Gender fromString(String name) {
        for (Gender g : values()) {
            if (g.name().equalsIgnoreCase(name)) {
                return g;
            }
        }
        return NONE;
    }
}
