package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The operator's pictures (banners, icons, news, covers) that the operator data names by URL on
 * https://images.service.example/ and https://images.vendor.example/: each is a file under the data
 * folder's images/ (images/ad/head1.png for .../ad/head1.png), served as it is. A picture that the
 * operator has not given is 404, as for any unknown path.
 */
public class ImageArea implements Area {

    @Override
    public void register(StubServer s, State state) {
        String data = System.getProperty("stub.data");
        if (data == null || data.trim().isEmpty()) {
            return;
        }
        Path dir = Paths.get(data.trim());
        Path images = (Files.isDirectory(dir) ? dir : dir.toAbsolutePath().getParent()).resolve("images");
        if (!Files.isDirectory(images)) {
            return;
        }
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(images)) {
            walk.filter(Files::isRegularFile).forEach(files::add);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Path f : files) {
            String path = images.relativize(f).toString().replace('\\', '/');
            String type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            s.route("GET", path, r -> new Reply.Raw(200, type, Files.readAllBytes(f)));
        }
    }
}
