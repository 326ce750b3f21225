// Stand-in for com.mojang.brigadier.suggestion.Suggestions: completion texts.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> texts) {}
