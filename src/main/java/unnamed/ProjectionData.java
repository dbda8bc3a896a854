package unnamed;

/**
 * The meshes of a spherical video projection: each mesh is made of parts, each part holds its
 * texture id, vertex positions, texture coordinates and draw mode.
 */
public final class ProjectionData {
    public static final class Mesh {
        public final MeshPart[] parts;

        public Mesh(MeshPart... parts) {
            this.parts = parts;
        }
    }

    public static final class MeshPart {
        public final int textureId;
        public final float[] vertices;
        public final float[] textureCoords;
        public final int mode;

        public MeshPart(int textureId, float[] vertices, float[] textureCoords, int mode) {
            this.textureId = textureId;
            this.vertices = vertices;
            this.textureCoords = textureCoords;
            this.mode = mode;
        }
    }
}
