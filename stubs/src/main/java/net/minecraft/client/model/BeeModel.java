// Stand-in for Minecraft's BeeModel: only what the mod calls, plain behaviour.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.Bee;

public class BeeModel<T extends Bee> extends EntityModel<T> {
    public BeeModel(ModelPart root) {
        super(root);
    }
}
