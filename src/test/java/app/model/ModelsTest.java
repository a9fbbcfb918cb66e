/*
 * Tests the JSON models Wallpaper, Category, Tag and SplashAlert. Each is parsed from JSON,
 * printed back with toString and, where checked, parsed again. Together these show which keys are
 * required, which have defaults, and how values such as category_id and is_image are converted.
 * formatViewCount is checked for its plain, thousand, million and billion forms.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    /**
     * A full wallpaper record: numeric category_id, is_image 1, an empty description and two tags.
     */
    private static final String WALLPAPER = "{\"id\":\"7\",\"category_id\":2,\"title\":\"City\",\"description\":\"\","
            + "\"file\":\"http://h/f.jpg\",\"is_image\":1,\"view_count\":1534000,"
            + "\"tags\":[{\"id\":\"4\",\"title\":\"Night\"},{\"id\":\"1\",\"title\":\"Blue\"}]}";

    @Test
    public void wallpaperParsesAndPrintsBack() throws Exception {
        Wallpaper wallpaper = Wallpaper.Companion.fromJson(new JSONObject(WALLPAPER));
        // category_id arrives as the number 2 and is read back as the string "2".
        assertEquals("2", wallpaper.getCategoryId());
        assertTrue(wallpaper.isImage());
        assertEquals(2, wallpaper.getTags().size());
        assertEquals("Night", wallpaper.getTags().get(0).getTitle());

        // toString keeps the parsed keys (tags are left out) and reads back the same.
        JSONObject printed = new JSONObject(wallpaper.toString());
        assertEquals(1, printed.getInt("is_image"));
        assertFalse(printed.has("tags"));
        Wallpaper again = Wallpaper.WallpaperParser.INSTANCE.fromJson(printed);
        assertEquals(wallpaper.id, again.id);
        assertEquals(wallpaper.file, again.file);
        // view_count survives the print-and-parse round trip.
        assertEquals(1534000, again.getViewCount());
    }

    @Test
    public void wallpaperOptionalAndRequiredKeys() throws Exception {
        JSONObject json = new JSONObject(WALLPAPER);
        json.remove("view_count");
        json.remove("tags");
        json.put("is_image", 2);
        Wallpaper wallpaper = Wallpaper.WallpaperParser.INSTANCE.fromJson(json);
        // A missing view_count defaults to 0, and missing tags to an empty list.
        assertEquals(0, wallpaper.getViewCount());
        assertTrue(wallpaper.getTags().isEmpty());
        // Only is_image 1 counts as an image: 2 reads as false and prints back as 0.
        assertFalse(wallpaper.isImage());
        assertEquals(0, new JSONObject(wallpaper.toString()).getInt("is_image"));

        json.remove("file");
        // file is required: without it fromJson returns null rather than throwing.
        assertNull(Wallpaper.WallpaperParser.INSTANCE.fromJson(json));
        json.put("file", "f").put("tags", new org.json.JSONArray().put(new JSONObject().put("id", "1")));
        assertNull("a tag without a title fails the wallpaper", Wallpaper.WallpaperParser.INSTANCE.fromJson(json));
    }

    @Test
    public void formatViewCountGroupsByThousands() {
        Wallpaper wallpaper = new Wallpaper();
        // Worked cases: counts below 1000 show as is, 1234 shows as 1.2k, 45210 as 45.2k, 1500000
        // as 1.5M and 2000000000 as 2.0B.
        int[] counts = {0, 999, 1234, 1500000, 45210, 2000000000};
        String[] shown = {"0", "999", "1.2k", "1.5M", "45.2k", "2.0B"};
        for (int i = 0; i < counts.length; i++) {
            wallpaper.setViewCount(counts[i]);
            assertEquals(shown[i], wallpaper.formatViewCount());
        }
    }

    @Test
    public void categoryTagAndAlert() throws Exception {
        String json = "{\"id\":\"1\",\"slug\":\"nature\",\"title\":\"Nature\",\"description\":\"Hills\"}";
        Category category = Category.CategoryParser.INSTANCE.fromJson(new JSONObject(json));
        // The category prints the same keys and values it parsed, so the normalised JSON text
        // matches the input's.
        assertEquals(new JSONObject(json).toString(), new JSONObject(category.toString()).toString());
        // Without a description the category does not parse.
        assertNull(Category.CategoryParser.INSTANCE.fromJson(new JSONObject("{\"id\":\"1\",\"slug\":\"s\",\"title\":\"t\"}")));

        // A Tag with no fields prints as an empty object.
        assertEquals("{}", new Tag().toString());

        SplashAlert alert = SplashAlert.Companion.fromJson(
                "{\"message\":\"Update\",\"blocking\":true,\"version\":\"2\",\"interval_seconds\":3600}");
        assertTrue(alert.blocking);
        assertEquals(3600, alert.intervalSeconds);
        // The alert's own toString parses back with the same message and version.
        SplashAlert again = SplashAlert.Companion.fromJson(alert.toString());
        assertEquals("Update", again.message);
        assertEquals("2", again.version);
        assertNull("an empty alert", SplashAlert.Companion.fromJson("{}"));
    }
}
