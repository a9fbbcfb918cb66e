package app.files;

/**
 * File access used by the image decode context; created once when that class loads.
 */
public final class FileService {
}
