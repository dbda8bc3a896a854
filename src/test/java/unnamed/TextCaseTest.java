package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Genre and search labels of the VOD screens: trimmed and capitalised; a capitals-only spelling gives way. */
public class TextCaseTest {
    @Test
    public void labelsAreTrimmedAndCapitalised() {
        assertEquals("Drama", TextCase.normalize("  drama "));
        assertEquals("DRAMA", TextCase.normalize("DRAMA"));
        assertEquals("", TextCase.normalize("   "));
    }

    @Test
    public void mixedCaseSpellingIsPreferredToCapitals() {
        assertTrue(TextCase.isPreferred("Drama", "DRAMA"));
        assertFalse(TextCase.isPreferred("DRAMA", "Drama"));
        assertFalse(TextCase.isPreferred("Drama", "drama"));
    }
}
