// Stand-in for Minecraft's Level: only what the mod calls, plain behaviour.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

// Blocks in a map (air elsewhere). Solid = not air and not a fluid.
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(null, new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(null, new ResourceLocation("minecraft", "the_nether"));

    // A particle sent or a sound played: what, where, how many.
    public record Recorded(Object what, double x, double y, double z, int count) {
    }

    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Recorded> particles = new ArrayList<>();
    public final List<Recorded> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public LevelData m_6106_() {
        return () -> dayTime;
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        // Ignores pos and the level's difficulty and day time; Minecraft's builds the instance
        // from them and the chunk's inhabited time.
        return new DifficultyInstance();
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    // Ticks every entity not removed, then the block-entity tickers; removed entities leave; day time + 1.
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> t : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(t.getKey());
            if (be != null) {
                t.getValue().tick(this, t.getKey(), m_8055_(t.getKey()), be);
            }
        }
        entities.removeIf(Entity::m_213877_);
        dayTime++;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).block.properties.fluid;
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // setBlock (at a copy of pos, which may be mutable): a new EntityBlock gets its block entity and ticker.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7918_(0, 0, 0);
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.block != state.block) {
            blockEntities.remove(pos);
            tickers.remove(pos);
            if (state.block instanceof EntityBlock block) {
                BlockEntity be = block.m_142194_(pos, state);
                if (be != null) {
                    blockEntities.put(pos, be);
                    BlockEntityTicker ticker = block.m_142354_(this, state, be.type);
                    if (ticker != null) {
                        tickers.put(pos, ticker);
                    }
                }
            }
        }
        // Always true, and flags are ignored; Minecraft's returns false when pos is outside the
        // build height or the state is unchanged.
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    // destroyBlock: the block becomes air (no drops in the stand-in).
    public boolean m_46961_(BlockPos pos, boolean dropItems) {
        boolean was = !m_8055_(pos).m_60795_();
        // Always air; Minecraft's leaves the block's fluid behind (water from a waterlogged block,
        // for example) and plays the break effect.
        m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        return was;
    }

    private static boolean solid(BlockState state) {
        return !state.m_60795_() && state.block.properties.fluid.m_76178_();
    }

    // Top solid block + 1 (MOTION_BLOCKING counts fluids too); -64 when the column is empty.
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The floor is -64 in every dimension, the nether too; Minecraft's nether starts at 0.
        return Math.max(-64, top(x, z, type == Heightmap.Types.MOTION_BLOCKING));
    }

    // canSeeSky: nothing solid above pos.
    public boolean m_45527_(BlockPos pos) {
        return top(pos.m_123341_(), pos.m_123343_(), false) <= pos.m_123342_() + 1;
    }

    // The column's top solid (or, with fluids, any) block + 1; MIN_VALUE when there is none.
    private int top(int x, int z, boolean fluids) {
        int top = Integer.MIN_VALUE;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == x && p.m_123343_() == z && (fluids || solid(e.getValue()))) {
                top = Math.max(top, p.m_123342_() + 1);
            }
        }
        return top;
    }

    // getRawBrightness: sky light only, 15 (less skyDarken) where the sky is seen, else 0.
    public int m_45524_(BlockPos pos, int skyDarken) {
        return m_45527_(pos) ? Math.max(0, 15 - skyDarken) : 0;
    }

    // clip: walks the ray in steps of 0.05; the first solid block is hit where the ray enters it.
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from, to = context.to, d = to.m_82546_(from);
        // Every solid block counts as a full cube, and the context's block, fluid and entity
        // choices are dropped; Minecraft's walks each block exactly and tests its collision shape.
        int steps = (int) Math.ceil(d.m_82553_() / 0.05) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
            BlockPos pos = at(p);
            if (solid(m_8055_(pos))) {
                // A ray that starts inside a block meets that block at its start.
                return new BlockHitResult(new AABB(pos).m_82371_(from, to).orElse(p), pos, false);
            }
        }
        return new BlockHitResult(to, at(to), true);
    }

    private static BlockPos at(Vec3 p) {
        return new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
    }

    // noCollision: the box meets no solid block.
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        // Entities, the world border and partial block shapes are ignored; Minecraft's version
        // checks all three.
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(box.minX), (int) Math.floor(box.minY),
                (int) Math.floor(box.minZ), (int) Math.ceil(box.maxX) - 1, (int) Math.ceil(box.maxY) - 1,
                (int) Math.ceil(box.maxZ) - 1)) {
            if (solid(m_8055_(p))) {
                return false;
            }
        }
        return true;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Recorded(sound, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 1));
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(new Recorded(sound, x, y, z, 1));
    }

    /**
     * Recorded whatever f_46443_ says; in Minecraft only a client level shows particles from this
     * call, and a server level drops it.
     */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Recorded(type, x, y, z, 1));
    }
}
