// Stand-in for SimpleCore SimpleGsonConfig: the subclass's fields saved to and read from a JSON file with Gson.
package ru.bravazo.simplecore.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class SimpleGsonConfig {
    private final transient Path path;

    protected SimpleGsonConfig(Path path) {
        this.path = path;
    }

    // Fills this instance's fields from the file, or writes the current (default) values when it is absent.
    public void readFromDisk() throws IOException {
        if (Files.isRegularFile(path)) fromJson(Files.readString(path, StandardCharsets.UTF_8));
        else writeToDisk();
    }

    public void writeToDisk() throws IOException {
        Files.createDirectories(path.toAbsolutePath().getParent());
        Files.writeString(path, toJson(), StandardCharsets.UTF_8);
    }

    public void writeToDiskSafe() {
        try {
            writeToDisk();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String toJson() {
        return gson().toJson(this);
    }

    // Values present in the JSON replace this instance's; absent ones are kept.
    public void fromJson(String json) {
        gson().fromJson(json, getClass());
    }

    private Gson gson() {
        return new GsonBuilder().setPrettyPrinting().registerTypeAdapter(getClass(), (InstanceCreator<Object>) t -> this).create();
    }
}
