// Stand-in for Minecraft's RabbitModel: only what the mod calls, plain behaviour.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.Rabbit;

public class RabbitModel<T extends Rabbit> extends EntityModel<T> {
    public RabbitModel(ModelPart root) {
        super(root);
    }
}
