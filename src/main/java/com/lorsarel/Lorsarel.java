package com.lorsarel;

import net.minecraftforge.fml.common.Mod;

// Outside the mixin package, where Mixin loads only mixins.
@Mod("lorsarel")
public class Lorsarel {
}
