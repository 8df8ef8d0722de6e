// Stand-in for Mojang's VertexConsumer: only what the mod calls, plain behaviour.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

// Host: instead of vertices, a model part reports itself with the pose it is drawn at.
public interface VertexConsumer {
    void part(String name, Matrix4f pose);
}
